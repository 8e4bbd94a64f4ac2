/*
 * Runs a command on a background call: the first parameter is read as an Integer code, and code 0
 * calls execute on the target passed to the constructor.
 */
package com.calvelin.doubledate.video.util;

public class TargetCommandTask extends CommandTask
{

	final VideoCommandTarget target;

	protected TargetCommandTask(VideoCommandTarget target) {
		this.target = target;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return runCommand(params);
	}

	protected Void runCommand(Object... params)
	{

		// params must be non-empty with an Integer first element, or the index or cast throws.
		int type = (Integer)params[0];
		switch(type)
		{
		// command 0 runs the target
		case 0:
			target.execute();
			break;

		default:
		}

		return null;
	}

}
