// Stand-in for AndEngine (stubs/): sets up each new particle (kept, particles are not simulated).
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
