// Stand-in for the matti GUI library: told as a TransformPanel's object is transformed.
package matti.transform;

public interface TransformListener {

	void beginTransformation(Transformable transformable);

	void transforming(Transformable transformable);

	void endTransformation(Transformable transformable);
}
