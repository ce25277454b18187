// Stand-in for AndEngine (stubs/): moves an entity's Y from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends DurationEntityModifier {
	public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration, pFromY, pToY, null, pEaseFunction);
	}

	@Override
	protected void onSetValue(Entity pEntity, float pValue) {
		pEntity.setY(pValue);
	}
}
