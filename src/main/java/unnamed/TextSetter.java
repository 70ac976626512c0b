/*
 * Callback that stores one string and sets it on each TargetHolder passed to onResult.
 */
package unnamed;

public final class TextSetter implements ResultCallback {
  public final String text;
  
  public TextSetter(String text) {
    this.text = text;
  }
  
  @Override
  public final void onResult(TargetHolder result) {
    result.setText(this.text);
  }
}
