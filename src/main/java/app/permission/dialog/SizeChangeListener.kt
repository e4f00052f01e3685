package app.permission.dialog

/**
 * Callback that receives a new width and height as integers.
 */
public interface SizeChangeListener {
  public fun onSizeChanged(w: Int, h: Int)
}
