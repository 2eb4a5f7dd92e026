// Stand-in for AndEngine: a text entity. Its size is measured from the font (Paint.measureText): width = widest
// line (or the wrap width when wrapping), height = lines x line height; it stays centred on its position.
// The character capacity is fixed when made (the initial text's length unless given); setText with more
// characters (newlines not counted) throws, as the fixed-size buffer would on a device.
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final int mCharactersMaximum;
	private final TextOptions mTextOptions;
	private final ArrayList<String> mLines = new ArrayList<String>();
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVBOM) { this(pX, pY, pFont, pText, pText.length(), new TextOptions(), pVBOM); }
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVBOM) { this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVBOM); }
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVBOM) { this(pX, pY, pFont, pText, pCharactersMaximum, new TextOptions(), pVBOM); }
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVBOM) {
		super(pX, pY);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.mTextOptions = pTextOptions;
		this.setText(pText);
	}

	public CharSequence getText() { return this.mText; }
	/** The lines as laid out (after wrapping). */

	public void setText(final CharSequence pText) {
		final String text = pText.toString();
		final int characters = text.replace("\n", "").length();
		if (characters > this.mCharactersMaximum) {
			throw new IllegalStateException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + characters + "' for text '" + text + "'.");
		}
		this.mText = pText;
		this.mLines.clear();
		final boolean wrap = this.mTextOptions.getAutoWrap() == AutoWrap.WORDS;
		final float wrapWidth = this.mTextOptions.getAutoWrapWidth();
		float width = 0;
		for (final String paragraph : text.split("\n", -1)) {
			String line = "";
			for (final String word : wrap ? paragraph.split(" ") : new String[] { paragraph }) {
				final String longer = line.isEmpty() ? word : line + " " + word;
				if (wrap && !line.isEmpty() && this.mFont.measureText(longer) > wrapWidth) {
					this.mLines.add(line);
					line = word;
				} else {
					line = longer;
				}
			}
			this.mLines.add(line);
		}
		for (final String line : this.mLines) {
			width = Math.max(width, this.mFont.measureText(line));
		}
		this.setSize(wrap ? wrapWidth : width, this.mLines.size() * this.mFont.getLineHeight());
	}
}
