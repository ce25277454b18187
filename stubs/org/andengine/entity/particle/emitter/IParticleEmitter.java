// Stand-in for AndEngine (stubs/): where a particle system spawns its particles.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
