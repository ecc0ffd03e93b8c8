/*
 * Timer task that forwards every run to its canvas's tick method.
 */
package app;

import java.util.TimerTask;

final class TickTask extends TimerTask
{
    private SlideshowCanvas owner;
	
	public TickTask(SlideshowCanvas screen)
	{
		owner = screen;
	}

	public final void run()
	{
		owner.tick();
	}
}
