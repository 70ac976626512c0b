package unnamed;

import android.content.Context;

public final class ResultForwarder2 extends BaseCallback2
{
	public final DialogHost host;
	public final Context context;

	public ResultForwarder2 (DialogHost host, Context context)
	{
		this.host = host;
		this.context = context;
	}

	@Override
	public final void onItemSelected (Holder holder)
	{
		// A null selection is ignored, so no dialog opens.
		if (holder == null) {
			return;
			}

		host.showDialog (context, holder.item,
				true,
				true);
	}
}
