/*
 * Forwards every click to the dialog's handleClick, passing the clicked view unchanged.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
   public final ExternalDevicesDialog owner;

   public ClickForwarder(ExternalDevicesDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.handleClick(view);
   }
}
