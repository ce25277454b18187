// Stand-in for AndEngine (stubs/): sets each particle's GL blend function (kept, particles are not
// simulated).
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}
}
