/* Stand-in for AndEngine. */
package org.andengine.entity;

/** What modifiers change on an entity. */
public interface IEntity {
	void setAlpha(float alpha);

	void setScale(float scaleX, float scaleY);
}
