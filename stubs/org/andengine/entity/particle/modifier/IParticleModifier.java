// Stand-in for AndEngine (stubs/): changes particles as they age (kept, particles are not simulated).
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
