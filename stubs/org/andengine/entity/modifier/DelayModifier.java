// Stand-in for AndEngine (stubs/): does nothing for its time, then tells its listener.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, 0, 0, pListener, null);
	}

	@Override
	protected void onSetValue(Entity pEntity, float pValue) {
	}
}
