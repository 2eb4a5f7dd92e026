// Stand-in for AndEngine: packs images into an atlas with a binary-tree (Black-Pawn style) packer, largest first;
// spacing is kept from the atlas border and between images, and padding around each image.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mBorderSpacing = pTextureAtlasBorderSpacing;
		this.mSourceSpacing = pTextureAtlasSourceSpacing;
		this.mSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final List<S> sorted = new ArrayList<S>(pSources);
		Collections.sort(sorted, new Comparator<S>() {
			@Override
			public int compare(final S pA, final S pB) { return Long.compare((long) pB.getTextureWidth() * pB.getTextureHeight(), (long) pA.getTextureWidth() * pA.getTextureHeight()); }
		});
		final Node root = new Node(this.mBorderSpacing, this.mBorderSpacing, pTextureAtlas.getWidth() - 2 * this.mBorderSpacing + this.mSourceSpacing, pTextureAtlas.getHeight() - 2 * this.mBorderSpacing + this.mSourceSpacing);
		for (final S source : sorted) {
			final Node node = root.insert(source.getTextureWidth() + 2 * this.mSourcePadding + this.mSourceSpacing, source.getTextureHeight() + 2 * this.mSourcePadding + this.mSourceSpacing);
			if (node == null) {
				throw new TextureAtlasBuilderException("Could not build: '" + source + "' does not fit into the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas.");
			}
			source.setTextureX(node.mX + this.mSourcePadding);
			source.setTextureY(node.mY + this.mSourcePadding);
		}
	}

	private static class Node {
		private final int mX, mY, mWidth, mHeight;
		private Node mFirst, mSecond;
		private boolean mOccupied;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) { this.mX = pX; this.mY = pY; this.mWidth = pWidth; this.mHeight = pHeight; }

		Node insert(final int pWidth, final int pHeight) {
			if (this.mFirst != null) {
				final Node node = this.mFirst.insert(pWidth, pHeight);
				return node != null ? node : this.mSecond.insert(pWidth, pHeight);
			}
			if (this.mOccupied || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mOccupied = true;
				return this;
			}
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mFirst = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mSecond = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mFirst = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mSecond = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mFirst.insert(pWidth, pHeight);
		}
	}
}
