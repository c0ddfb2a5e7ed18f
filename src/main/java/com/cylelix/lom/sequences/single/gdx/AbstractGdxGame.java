package com.cylelix.lom.sequences.single.gdx;

import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.cylelix.lom.data.AssetsManager;

/**
 * Base of the libGDX games: a stage in screen pixels that takes the touches, fonts made with FreeType, textures
 * read through the AssetsManager, and a handler to reach the Android UI thread. Gdx is only ready from create() on,
 * so the constructor must not touch it.
 */
public abstract class AbstractGdxGame extends ApplicationAdapter
{
    protected Stage stage;
    protected BitmapFont font;
    protected Handler mainHandler;

    private final ObjectMap<String, Texture> textures = new ObjectMap<>();
    private final Array<BitmapFont> fonts = new Array<>();

    public AbstractGdxGame()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void create()
    {
        stage = new Stage(new ScreenViewport());
        // Sized now, because the games lay out their actors from the stage size in create().
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height)
    {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void render()
    {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void dispose()
    {
        stage.dispose();
        for (BitmapFont loadedFont : fonts)
        {
            loadedFont.dispose();
        }
        for (Texture texture : textures.values())
        {
            texture.dispose();
        }
    }

    public Stage getStage()
    {
        return stage;
    }

    public float getStageHeight()
    {
        return stage.getHeight();
    }

    public BitmapFont getFont()
    {
        return font;
    }

    /**
     * Listener calls leave the render thread through here.
     */
    public void runOnUiThread(Runnable runnable)
    {
        mainHandler.post(runnable);
    }

    /**
     * A whole image as a region. Each file is loaded once and disposed with the game.
     */
    protected TextureRegion getTextureRegion(String file)
    {
        Texture texture = textures.get(file);
        if (texture == null)
        {
            texture = new Texture(AssetsManager.sharedInstance().fileHandleForFile(file));
            textures.put(file, texture);
        }
        return new TextureRegion(texture);
    }

    protected BitmapFont loadFont(String fontFile, int size)
    {
        return loadFont(fontFile, size, FreeTypeFontGenerator.DEFAULT_CHARS);
    }

    /**
     * Renders the font at size pixels with only the given characters.
     */
    protected BitmapFont loadFont(String fontFile, int size, String characters)
    {
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(AssetsManager.sharedInstance().fileHandleForFile(fontFile));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = size;
        parameter.characters = characters;
        BitmapFont loadedFont = generator.generateFont(parameter);
        generator.dispose();
        fonts.add(loadedFont);
        return loadedFont;
    }
}
