// Stand-in for AndEngine (stubs/): sets each particle's lifetime (kept, particles are not simulated).
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(float pMinLifeTime, float pMaxLifeTime) {
	}
}
