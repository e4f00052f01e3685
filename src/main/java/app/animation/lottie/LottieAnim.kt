/*
 * Names a Lottie animation by asset name, image folder and optional zip path.
 */
package app.animation.lottie

data class LottieAnim(val name: String, val imageDir: String, val zipPath: String = "")
