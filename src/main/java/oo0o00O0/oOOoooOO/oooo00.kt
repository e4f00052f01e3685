// java.util.HashMap under the obfuscated name the code uses.
package oo0o00O0.oOOoooOO

typealias oooo00<K, V> = HashMap<K, V>
