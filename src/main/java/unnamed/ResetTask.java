/*
 * Running it resets the held controller in order: cancel it, clear its current value, then mark it
 * not busy.
 */
package unnamed;

public final class ResetTask extends Task {
		public final ControllerHolder target;
		
		public ResetTask(ControllerHolder target){
			super();
			this.target = target;
		}
		
		@Override
		public final void execute(){
			Controller.cancel(target.controller);
			Controller.setCurrent(target.controller, null);
			Controller.setBusy(target.controller, false);
		}
	}
