/* Stand-in for AndEngine. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** Reads a texture pack: one <texture file width height> holding <textureregion id x y width height>. */
public class TexturePackLoader {
	private final TextureManager textureManager;
	private final String assetBasePath;

	public TexturePackLoader(TextureManager textureManager, String assetBasePath) {
		this.textureManager = textureManager;
		this.assetBasePath = assetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager assets, String path) throws TexturePackParseException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		final BitmapTextureAtlas[] texture = new BitmapTextureAtlas[1];
		try (InputStream in = assets.open(assetBasePath + path)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String name, Attributes attributes) {
					if (name.equals("texture")) {
						// The image is only opened to check that it exists, unlike AndEngine's
						// loader, which builds the texture from it.
						try (InputStream image = assets.open(assetBasePath + attributes.getValue("file"))) {
							texture[0] = new BitmapTextureAtlas(textureManager, number(attributes, "width"), number(attributes, "height"));
						} catch (java.io.IOException e) {
							throw new IllegalArgumentException("Missing texture " + attributes.getValue("file"), e);
						}
					} else if (name.equals("textureregion")) {
						// Only id, x, y, width and height are read; the rotated and trimmed data
						// that AndEngine's TexturePackTextureRegion keeps are ignored.
						library.put(number(attributes, "id"), new TextureRegion(texture[0], number(attributes, "x"), number(attributes, "y"),
								number(attributes, "width"), number(attributes, "height")));
					}
				}
			});
		} catch (Exception e) {
			throw new TexturePackParseException("Could not read texture pack " + assetBasePath + path, e);
		}
		if (texture[0] == null) throw new TexturePackParseException("No texture in " + assetBasePath + path, null);
		return new TexturePack(texture[0], library);
	}

	private static int number(Attributes attributes, String name) {
		return Integer.parseInt(attributes.getValue(name));
	}
}
