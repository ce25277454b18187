// Stand-in for AndEngine (stubs/): the entity type that modifier listeners receive.
package org.andengine.entity;

public interface IEntity {
}
