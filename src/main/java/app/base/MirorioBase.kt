/*
 * An empty subclass that takes all its behaviour from BaseComponent unchanged.
 */
package app.base

import platform.core.base.BaseComponent

class  MirorioBase : BaseComponent() {

}
