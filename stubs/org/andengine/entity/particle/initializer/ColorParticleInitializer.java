// Stand-in for AndEngine (stubs/): sets each particle's colour (kept, particles are not simulated).
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public ColorParticleInitializer(float pRed, float pGreen, float pBlue) {
	}
}
