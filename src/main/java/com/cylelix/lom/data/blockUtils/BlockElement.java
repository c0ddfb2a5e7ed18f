/*
 * Holds the content of one display block (text, image, gap and so on) with its layout options, an
 * optional archivable value and an action code. Static factories build it from a block type, a
 * text, another BlockInterface or a map of parsed data. Text is turned into a SpannableString
 * through a markup parser at build time and again on setText. Loading the class registers an
 * action under BLOCK_ELEMENT_ACTION_CODE with BlocksActionsManager. A block whose action is that
 * code, passed to executeActionForBlock, then runs the BlockElement.Action set with
 * setBlockElementAction.
 */
package com.cylelix.lom.data.blockUtils;

import android.graphics.Rect;
import android.text.SpannableString;

import com.galrora.colorUtils.ColorUtils;
import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.RectStringUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.types.BlockType;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlockElement implements BlockInterface
{
	public static final String BLOCK_ELEMENT_ACTION_CODE="BlockElement.action";

    /**
     * centerBlockElement builds a gap element with this gap value.
     */
    public static final int CENTER_ELEMENT_GAP_VALUE = -1;

	/**
	 * Runs once when the class is initialised, so the action is registered only after BlockElement
	 * has been loaded; until then executeActionForBlock finds nothing under this code.
	 */
	static
	{
		BlocksActionsManager.Action action=new BlocksActionsManager.Action()
		{
			@Override
			public String actionCode()
			{
				return BLOCK_ELEMENT_ACTION_CODE;
			}

			// Called by BlocksActionsManager for blocks carrying this action code; the block must
			// be a BlockElement, since it is cast before its own executeAction runs.
			@Override
			protected void executeAction(BlockInterface block)
			{
				((BlockElement)block).executeAction();
			}
		};
		BlocksActionsManager.sharedInstance().registerAction(action.actionCode(), action);
	}
	
	//region
	
	private BlockType blockType;
	private String uid;
	private String file;
	private int position;
	private String image;
	private String text;
	private boolean zoomable;
	private boolean right;
	/**
	 * Archivable payload; blockElementFromMap fills it from "value" and leaves it null when
	 * conversion fails or yields something other than a list, map or archivable object.
	 */
	private ArchivableObject value;
	/**
	 * Stored as a double, while gapBlockElement and blockElementFromMap supply whole numbers.
	 */
	private double gap;
	private boolean fitWidth;
	private int backgroundColor;
	private Rect backgroundInsetsValue;
	private String action;
	/**
	 * The callback run by executeAction; it must be set before the registered action reaches this
	 * element.
	 */
	private Action blockElementAction;
    /**
     * Rendered form of text, kept in step with text by the factories that receive a parser and by
     * setText.
     */
    private SpannableString spannableText;
    private MarkupParser parser;  // null: the default parser is used
	
	//endregion
	
	//region Constructor
	
	private BlockElement(BlockType blockType)
	{
		this.blockType=blockType;
	}

    //endregion
	
	//region public startup

    public static BlockElement blockElement(BlockType blockType)
    {
        return new BlockElement(blockType);
    }

    public static BlockElement textBlockElement(String text)
    {
        // Renders with the shared parser and stores it, so later setText calls reuse it.
        return textBlockElement(text, MarkupParserManager.sharedParser());
    }

	public static BlockElement centerBlockElement()
	{
		// Example: the result has BlockType.Gap and a gap of -1.0.
		return gapBlockElement(CENTER_ELEMENT_GAP_VALUE);
	}

	public static BlockElement imageBlockElement(String imageName)
	{
		BlockElement blockElement=new BlockElement(BlockType.Image);
		blockElement.image=imageName;
		return blockElement;
	}

    /**
     * parser must be non-null; text is rendered immediately and the parser kept for setText and
     * getParser.
     */
    public static BlockElement textBlockElement(String text, MarkupParser parser)
    {
        BlockElement blockElement=new BlockElement(BlockType.Text);
        blockElement.text=text;
        blockElement.parser = parser;
        blockElement.spannableText = SpannableString.valueOf(parser.spannableString(text));
        return blockElement;
    }
	
	public static BlockElement gapBlockElement(int gap)
	{
		BlockElement blockElement=new BlockElement(BlockType.Gap);
		blockElement.gap=gap;
		return blockElement;
	}
	
	public static BlockElement blockElementFromBlock(BlockInterface block, MarkupParser parser)
	{
		// Copies every BlockInterface property, but renders the spannable text again with the
		// given parser and leaves the element action unset.
		BlockElement blockElement=new BlockElement(block.blockType());
		blockElement.uid=block.getUid();
		blockElement.file=block.getFile();
		blockElement.position=block.getPosition();
		blockElement.zoomable=block.isZoomable();
		blockElement.right=block.isRight();
		blockElement.value=block.getValue();
		blockElement.text=block.getText();
		blockElement.image=block.getImage();
		blockElement.gap=block.getGap();
		blockElement.fitWidth=block.isFitWidth();
		blockElement.action=block.getAction();
		blockElement.backgroundColor=block.backgroundColor();
		blockElement.backgroundInsetsValue=block.backgroundInsetsValue();
        // The parser renders the text and is stored for later setText and getParser calls.
        blockElement.parser = parser;
        blockElement.spannableText = SpannableString.valueOf(parser.spannableString(blockElement.text));
		return blockElement;
	}

    public static BlockElement blockElementFromBlock(BlockInterface block)
    {
        return blockElementFromBlock(block, MarkupParserManager.sharedParser());
    }

    public static BlockElement blockElementFromMap(Map<String, Object> map, MarkupParser parser)
    {
        // The "type" entry must be a String or absent; blockTypeFromString maps it to the block
        // type.
        BlockElement blockElement=new BlockElement(BlockType.blockTypeFromString((String)map.get("type")));
        // Each key is applied only when present, so absent keys leave Java defaults (null, 0,
        // false); "position" and "gap" must hold Integer values and the flags Boolean values, or
        // the casts throw.
        if(map.get("file") != null)
            blockElement.file=(String)map.get("file");
        if(map.get("position") != null)
            blockElement.position=(Integer)map.get("position");
        if(map.get("zoomable") != null)
            blockElement.zoomable=(Boolean)map.get("zoomable");
        if(map.get("right") != null)
            blockElement.right=(Boolean)map.get("right");
        if(map.get("text") != null)
            blockElement.text=(String)map.get("text");
        if(map.get("fitWidth") != null)
            blockElement.fitWidth=(Boolean)map.get("fitWidth");
        if(map.get("image") != null)
            blockElement.image=(String)map.get("image");
        if(map.get("gap") != null)
            blockElement.gap=(Integer)map.get("gap");
        if(map.get("action") != null)
            blockElement.action=(String)map.get("action");
        if(map.get("background") != null)
            blockElement.backgroundColor= ColorUtils.representedColorProtected((String) map.get("background"));
        if(map.get("id") != null)
            blockElement.uid=(String) map.get("id");
        if(map.get("backgroundInsets") != null)
            blockElement.backgroundInsetsValue=RectStringUtils.rectFromString((String) map.get("backgroundInsets"));
        // Without text or parser, spannableText stays null. The parser is not stored here.
        if(blockElement.text != null && parser != null)
            blockElement.spannableText = SpannableString.valueOf(parser.spannableString(blockElement.text));
        if(map.get("value") != null)
        {
            try
            {
                // The raw JSON value is converted to Java objects first; a failure is printed and
                // leaves value null.
                Object objectValue= JSONUtils.jsonObjectToJavaObject(map.get("value"));
                blockElement.value= ObjectArchiver.makeObjectArchivable(objectValue);
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }
        return blockElement;
    }


	//endregion
	
	//region BlockInterface implementation
	
	@Override
	public BlockType blockType()
	{
		return blockType;
	}

    public boolean dataValidationReport(List<List<String>> reportsList, Map<String, Set<String>> usedMediasList, String lessonSlug)
    {
        return false;
    }

    @Override
    public String getFile()
    {
        return file;
    }

    public void setFile(String file) {
        this.file=file;
    }

    @Override
    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position) {
        this.position=position;
    }

    @Override
    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image=image;
    }

    @Override
    public String getText()
    {
        return text;
    }

    /**
     * Re-renders spannableText on every call, using the stored parser or, when none is stored as
     * after blockElementFromMap, the shared parser from MarkupParserManager.
     */
    public void setText(String text)
    {
        this.text=text;
        if (parser == null)
            spannableText = SpannableString.valueOf(MarkupParserManager.sharedParser().spannableString(text));
        else
            spannableText = SpannableString.valueOf(parser.spannableString(text));
    }

    @Override
    public boolean isZoomable()
    {
        return zoomable;
    }

    public void setZoomable(boolean zoomable)
    {
        this.zoomable=zoomable;
    }

    @Override
    public boolean isRight()
    {
        return right;
    }

    public void setRight(boolean right)
    {
        this.right=right;
    }

    @Override
    public ArchivableObject getValue()
    {
        return value;
    }

    public void setValue(ArchivableObject value)
    {
        this.value=value;
    }

    @Override
    public double getGap()
    {
        return gap;
    }

    public void setGap(double gap)
    {
        this.gap=gap;
    }

    @Override
    public boolean isFitWidth()
    {
        return fitWidth;
    }

    public void setFitWidth(boolean fitWidth)
    {
        this.fitWidth=fitWidth;
    }

    @Override
    public int backgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor)
    {
        this.backgroundColor=backgroundColor;
    }

    @Override
    public SpannableString spannableText()
    {
        return spannableText;
    }

    @Override
    public Rect backgroundInsetsValue()
	{
		return backgroundInsetsValue;
	}

    public void setBackgroundInsetsValue(Rect bgInsets)
    {
        this.backgroundInsetsValue = bgInsets;
    }

    @Override
	public String getAction()
	{
		return action;
	}

    public void setAction(String action)
    {
        this.action=action;
    }

    @Override
    public MarkupParser getParser()
    {
        // Falls back to the default markup parser when none was stored, which is every case except
        // textBlockElement and blockElementFromBlock.
        return parser == null ? MarkupParser.defaultMarkupParser() : parser;
    }

    @Override
    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid=uid;
    }

    //endregion

    //region Logic

    private void executeAction()
    {
        // setBlockElementAction must have been called first; the call goes straight to the stored
        // callback.
        blockElementAction.execute();
    }

    public void setBlockElementAction(BlockElement.Action blockElementAction)
    {
        this.blockElementAction = blockElementAction;
    }

    public Action getBlockElementAction() {
        return blockElementAction;
    }

    //endregion
	
	//region Action (nested class)
	
	public static abstract class Action
	{
		/**
		 * The work run when the registered BlockElement action reaches this element.
		 */
		protected abstract void execute();
	}
	
	//endregion

}
