/*
 * Resolves logical asset paths either to a downloaded copy in the app's files/assets folder or to
 * the copy bundled in the APK, and loads them as streams, libGDX file handles, decoded bitmaps or
 * Glide requests into ImageViews. A manifest, assets_data.json, is read into assetsData at
 * construction and by reloadAssetsData; when no local manifest exists it is first copied from the
 * bundled applicationData folder. Most lookups go through assetsFileNameFromFile, which maps a
 * logical path to its stored name, and fall back to the bundled asset when no file by that name is
 * in the folder. The manifest also answers size, MD5 and presence queries.
 */
package com.cylelix.lom.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.StringFileUtils;
import com.cylelix.framework.utils.UIUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropTransformation;

import org.json.JSONObject;

public class AssetsManager
{
    public static final String ASSETS_FOLDER_NAME = "assets";
    public static final String ASSETS_DATA_FILE_NAME = "assets_data.json";
    /**
     * Manifest field holding the stored name of a downloaded file.
     */
    public static final String FILE_NAME_KEY = "file";
    public static final String ASSETS_TYPE_DATA = "data";
    public static final String ASSETS_TYPE_IMAGE = "image";
    public static final String ASSETS_TYPE_SOUND = "sound";
    public static final String ASSETS_TYPE_VIDEO = "video";
    public static final String TEMP_ASSETS_FOLDER = "assets-tmp";
    /**
     * Prefix of URIs that address files bundled in the APK's assets.
     */
    public static final String ASSETS_FILE_URI_PREFIX = "file:///android_asset/";
    public static final String RETINA_PATTERN = "@2x.";
    public static final String RETINA_SUFFIX = "@2x";
    public static final String SIZE_KEY = "size";
    public static final String MD5_KEY = "md5";
    public static final String TYPE_KEY = "type";
    /**
     * Set only by initAssetsManager; null before that call.
     */
    private static AssetsManager sharedInstance = null;
    private Context context = null;
    private File currentAssetsDataFolder = null;
    private String assetsFolderPath = "";

    /**
     * Manifest keyed by logical path; an entry can hold file, size and md5 fields. It is an empty
     * object after a failed load.
     */
    private JSONObject assetsData;

    public static void initAssetsManager(Context context)
    {
        sharedInstance = new AssetsManager(context);
    }

    public static AssetsManager sharedInstance()
    {
        return sharedInstance;
    }

    private AssetsManager(Context context)
    {
        super();
        this.context = context;
        // Downloaded assets live in <filesDir>/assets, which reloadAssetsData creates when it is
        // missing.
        currentAssetsDataFolder = new File(context.getFilesDir().getPath() + File.separator + ASSETS_FOLDER_NAME);
        assetsFolderPath = currentAssetsDataFolder.getPath();
        reloadAssetsData();
    }

    /**
     * Can be called again after the manifest on disk changes. Any exception while copying, reading
     * or parsing leaves an empty manifest, so lookups then fall back to bundled assets and
     * presence checks return false.
     */
    public void reloadAssetsData()
    {
        try
        {
            if (!currentAssetsDataFolder.exists())
            {
                currentAssetsDataFolder.mkdir();
            }

            File currentAssetsFile = assetsDataFile();
            if (!currentAssetsFile.exists())
            {
                // Seeds the local manifest from the bundled copy under applicationData only when
                // none exists, so an existing local manifest is not overwritten here.
                FileUtils.copyFile(context.getAssets().open("applicationData" + File.separator + ASSETS_DATA_FILE_NAME), currentAssetsFile);
            }
            assetsData = new JSONObject(FileUtils.stringContent(currentAssetsFile));

        }
        catch (Exception e)
        {
            e.printStackTrace();
            assetsData = new JSONObject();
        }
    }


    /**
     * Returns the manifest's stored name for the path, or derives one as the MD5 of the base name
     * without extension plus the original extension, e.g. "images/cover.png" becomes md5("cover")
     * + ".png".
     */
    public String assetsFileNameFromFile(String file)
    {
        String filename = null;
        final JSONObject fileDescription = assetsData.optJSONObject(file);
        if (fileDescription != null)
            filename = fileDescription.optString(FILE_NAME_KEY);
        if (filename == null)
        {
            final String basename = StringFileUtils.fileWithoutExtension(StringFileUtils.fileBasename(file));
            filename = Utils.md5(basename) + "." + StringFileUtils.fileExtension(file);
        }
        return filename;
    }


    public InputStream inputStreamForFile(String file)
    {
        InputStream stream = null;
        // Remote http and https URLs get no stream; null is returned for them.
        if (!file.startsWith("http://") && !file.startsWith("https://"))
        {
            String filename = assetsFileNameFromFile(file);
            String assetsPath = assetsFolderPath + File.separator + filename;
            try
            {
                File fileDescriptor = new File(assetsPath);
                if (fileDescriptor.exists())
                {
                    stream = new BufferedInputStream(new FileInputStream(fileDescriptor));
                }
                else
                {
                    // file does not exists locally, use asset
                    stream = context.getAssets().open(file);
                }
            }
            catch (IOException e)
            {
                // A failed open is only printed. The caller gets null and must check for it, and
                // must close any non-null stream it receives.
                e.printStackTrace();
            }
        }
        return stream;
    }

    public FileHandle fileHandleForFile(String file)
    {
        String filename = assetsFileNameFromFile(file);
        String assetsPath = assetsFolderPath + File.separator + filename;

        File fileDescriptor = new File(assetsPath);
        // Existence is checked on the stored name; the downloaded copy is opened by its path and
        // the bundled asset by its logical name.
        return fileDescriptor.exists() ? Gdx.files.absolute(assetsPath) : Gdx.files.internal(file);
    }

    public Drawable imageForFile(String file, Bitmap.Config configuration)
    {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(file))
        {
            InputStream is = inputStreamForFile(file);
            if (is != null)
            {
                final BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = configuration;
                // Declaring the source as xhigh density with inScaled off decodes the image at the
                // file's own pixel size, without scaling it to the screen density.
                opt.inDensity = DisplayMetrics.DENSITY_XHIGH;
                opt.inScaled = false;

                Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
                try
                {
                    // The stream is closed as soon as it is decoded; a failure to close is only
                    // printed.
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        }

        // Null when the path is empty or no stream could be opened.
        return drawable;
    }

    public Point imageSizeForFile(String file, Bitmap.Config configuration)
    {
        Point point = null;
        if (!TextUtils.isEmpty(file))
        {
            InputStream is = inputStreamForFile(file);
            if (is != null)
            {
                // Decode image size
                final BitmapFactory.Options opt = new BitmapFactory.Options();
                // Only the header is read, so no pixel memory is allocated; the size comes back in
                // outWidth and outHeight, which BitmapFactory sets to -1 when it cannot decode the
                // data.
                opt.inJustDecodeBounds = true;
                opt.inPreferredConfig = configuration;
                opt.inDensity = DisplayMetrics.DENSITY_XHIGH;
                opt.inScaled = false;

                BitmapFactory.decodeStream(is, null, opt);
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                point = new Point(opt.outWidth, opt.outHeight);
            }
        }

        return point;
    }

    /**
     * Defaults to full 32-bit ARGB_8888 decoding.
     */
    public Drawable imageForFile(String file)
    {
        return imageForFile(file, Bitmap.Config.ARGB_8888);
    }

    public void setTopCroppedImageFromFile(String file, ImageView imageView, boolean animate)
    {
        // Always loads the bundled asset through the android_asset URI, so a downloaded copy of
        // the file is not used here.
        String assetPath = ASSETS_FILE_URI_PREFIX + file;

        // Crops the image to 540 by 960 pixels, keeping its top edge.
        DrawableRequestBuilder<String> builder = Glide.with(imageView.getContext()).load(assetPath).bitmapTransform
            (new CropTransformation(Glide.get(imageView.getContext()).getBitmapPool(), 540, 960, CropTransformation.CropType.TOP));
        if (!animate)
        {
            builder.dontAnimate().into(CenteredPlaceholderImageViewTarget.centeredPlaceholder(imageView));
        }
        else
        {
            builder.into(CenteredPlaceholderImageViewTarget.centeredPlaceholder(imageView));
        }
    }

    /**
     * With cropTop, the crop size comes from the view's measured size, so the request waits for
     * the view's next pre-draw after layout; otherwise the image is center-cropped and the load
     * starts at once.
     */
    public void setImageFromFile(String file, ImageView imageView, boolean cropTop, final boolean showPlaceholder)
    {
        final File fileDescriptor = fileDescriptorForFile(file);
        final DrawableRequestBuilder<File> builder = Glide.with(imageView.getContext()).load(fileDescriptor);
        if(cropTop) {
            UIUtils.postOnPreDraw(imageView, new Runnable()
            {
                @Override
                public void run()
                {

                    int width = imageView.getMeasuredWidth();
                    int height = imageView.getMeasuredHeight();

                    builder.bitmapTransform(new CropTransformation(Glide.get(imageView.getContext()).getBitmapPool(), width, height, CropTransformation.CropType.TOP));

                    if (showPlaceholder) {
                        // The centered-placeholder target shows the placeholder as the view's
                        // background while loading.
                        builder.placeholder(R.drawable.ic_placeholder).into(CenteredPlaceholderImageViewTarget.centeredPlaceholder(imageView));
                    } else {
                        builder.into(imageView);
                    }
                }
            });
        }
        else {
            builder.centerCrop();

            if(showPlaceholder) {
                builder.placeholder(R.drawable.ic_placeholder).into(CenteredPlaceholderImageViewTarget.centeredPlaceholder(imageView));
            }
            else {
                builder.into(imageView);
            }
        }
    }

    public void setVideoThumbnailFromFile(String file, ImageView imageView, int frameTimeMicroSeconds, boolean animate)
    {
        final File fileDescriptor = fileDescriptorForFile(file);
        final BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        // Decodes the single frame at frameTimeMicroSeconds, e.g. 2,000,000 gives the frame at two
        // seconds.
        final FileDescriptorBitmapDecoder decoder = new FileDescriptorBitmapDecoder(new VideoBitmapDecoder
            (frameTimeMicroSeconds), bitmapPool, DecodeFormat.PREFER_ARGB_8888);
        // The placeholder is always shown while the frame is being extracted.
        BitmapRequestBuilder<File, Bitmap> builder = Glide.with(imageView.getContext()).load(fileDescriptor).asBitmap
            ().videoDecoder(decoder).placeholder(R.drawable.ic_placeholder);

        if (!animate)
        {
            builder.dontAnimate().into(imageView);
        }
        else
        {
            builder.into(imageView);
        }
    }

    /**
     * Loads at the view's measured size, e.g. a 300 by 200 view requests a 300 by 200 image, so
     * the request is posted until the pre-draw after layout.
     */
    public void setImageFromFile(String file, final ImageView imageView, final boolean showPlaceholder)
    {
        final File fileDescriptor = fileDescriptorForFile(file);
        UIUtils.postOnPreDraw(imageView, new Runnable()
        {
            @Override
            public void run()
            {
                int width = imageView.getMeasuredWidth();
                int height = imageView.getMeasuredHeight();

                DrawableRequestBuilder<File> builder = Glide.with(imageView.getContext()).load(fileDescriptor)
                        .override(width, height);

                if (showPlaceholder) {
                    builder.placeholder(R.drawable.ic_placeholder).into(CenteredPlaceholderImageViewTarget.centeredPlaceholder(imageView));
                } else {
                    builder.into(imageView);
                }
            }
        });
    }

    /**
     * Loads with Glide's default sizing, with no size override or crop.
     */
    public void setOriginalImageFromFile(String file, ImageView imageView, boolean showPlaceholder) {
        final File fileDescriptor = fileDescriptorForFile(file);

        DrawableRequestBuilder<File> builder = Glide.with(imageView.getContext()).load(fileDescriptor);
        if(showPlaceholder) {
            builder.placeholder(R.drawable.ic_placeholder).into(CenteredPlaceholderImageViewTarget.centeredPlaceholder(imageView));
        }
        else {
            builder.into(imageView);
        }

    }


    /**
     * downsampling must be non-zero because it divides the view's size with integer division, e.g.
     * a 1080 by 1920 view with 4 loads at 270 by 480 before the blur of the given radius.
     */
    public void setBlurredImageFromFile(String file, final ImageView imageView, final int radius, final int downsampling)
    {
        final File fileDescriptor = fileDescriptorForFile(file);
        UIUtils.postOnPreDraw(imageView, new Runnable()
        {
            @Override
            public void run()
            {
                int width = imageView.getMeasuredWidth();
                int height = imageView.getMeasuredHeight();

                // Loaded at 1/downsampling of the view's size, then blurred. Cross-fades over
                // 1000 ms from the placeholder to the blurred image.
                Glide.with(imageView.getContext()).load(fileDescriptor).
                        override(width / downsampling, height / downsampling).bitmapTransform(
                        new BlurTransformation(imageView.getContext(), Glide.get(imageView.getContext()).getBitmapPool(), radius)).placeholder(R.drawable.ic_placeholder).
                        crossFade(1000).placeholder(imageView.getDrawable()).into(imageView);
            }
        });
    }


    /**
     * Path of the local manifest, <filesDir>/assets/assets_data.json, used both for seeding and
     * for reading.
     */
    public File assetsDataFile()
    {
        return new File(currentAssetsDataFolder.getPath() + File.separator + ASSETS_DATA_FILE_NAME);
    }


    /**
     * Collects files in the assets folder whose names end with "-" plus the stored name, e.g. a
     * stored name "abc.png" matches "thumb-abc.png" but not "abc.png" itself.
     */
    public List<File> thumbnailsForFile(String file)
    {
        List<File> thumbnails = new ArrayList<>();

        String suffix = "-" + assetsFileNameFromFile(file);
        for (String assetFile : currentAssetsDataFolder.list())
        {
            if (assetFile.endsWith(suffix))
            {
                thumbnails.add(new File(currentAssetsDataFolder + File.separator + assetFile));
            }
        }

        return thumbnails;
    }

    /**
     * True only when the path is in the manifest and its downloaded copy exists; a file that is
     * only bundled returns false.
     */
    public boolean fileWasUpdated(String file)
    {
        if (!assetsData.has(file))
        {
            return false;
        }

        File fileDescriptor = new File(currentAssetsDataFolder + File.separator + assetsFileNameFromFile(file));
        return fileDescriptor.exists();
    }

    /**
     * The app's files directory, which contains the assets folder.
     */
    public String assetsRootPath()
    {
        return context.getFilesDir().getPath();
    }

    public String assetsFolderPath()
    {
        return currentAssetsDataFolder.getPath();
    }

    /**
     * Only prefixes the bundled-asset URI; it does not check that the file exists.
     */
    public String assetsFilePath(String filename)
    {
        return ASSETS_FILE_URI_PREFIX + filename;
    }

    /**
     * Checks the manifest only, not the disk.
     */
    public boolean fileExists(String filePath)
    {
        return assetsData.has(filePath);
    }

    /**
     * Returns 0 when the path has no manifest entry or its entry has no size field.
     */
    public long sizeForFile(String filePath)
    {
        JSONObject file = assetsData.optJSONObject(filePath);
        return file != null ? file.optLong(SIZE_KEY, 0) : 0;
    }

    public String md5ForFile(String filePath)
    {
        JSONObject file = assetsData.optJSONObject(filePath);
        // Returns an empty string when the path has no entry or the entry has no md5 field.
        return file == null ? "" : file.optString(MD5_KEY, "");
    }

    public Uri getUriForFile(String file)
    {
        Uri uri = null;
        if (TextUtils.isEmpty(file))
        {
            uri = null;
        }
        else if (file.startsWith("http"))
        {
            // Any value starting with "http" is treated as remote; links containing "vimeo" go
            // through transformHttpToHttps, and others are parsed as given.
            uri = Uri.parse(file.contains("vimeo") ? StringFileUtils.transformHttpToHttps(file) : file);
        }
        else
        {
            if (fileExistsInUpdateFolder(file))
            {
                String filename = assetsFileNameFromFile(file);
                String assetsPath = assetsFolderPath + File.separator + filename;
                // A plain filesystem path, so the resulting URI has no scheme.
                uri = Uri.parse(assetsPath);
            }
            else
            {
                uri = Uri.parse(ASSETS_FILE_URI_PREFIX + file);
            }
        }
        return uri;
    }

    /**
     * Checks the disk only, so a file can be found here without a manifest entry when its derived
     * name is present.
     */
    public boolean fileExistsInUpdateFolder(String file)
    {
        String filename = assetsFileNameFromFile(file);
        String assetsPath = assetsFolderPath + File.separator + filename;

        File fileDescriptor = new File(assetsPath);
        return fileDescriptor.exists();
    }

    public File fileDescriptorForFile(String file)
    {
        String filename = assetsFileNameFromFile(file);
        String assetsPath = assetsFolderPath + File.separator + filename;

        File fileDescriptor = new File(assetsPath);
        // The fallback is the path part of the bundled-asset URI, e.g. "img/a.png" gives a File
        // for "/android_asset/img/a.png".
        return !fileDescriptor.exists() ? new File(Uri.parse(assetsFilePath(file)).getPath()) : fileDescriptor;
    }

    /**
     * Glide target that puts placeholder and error drawables in the view's background and clears
     * the foreground image, so the image scale type does not apply to them; the loaded image
     * itself is set by the superclass.
     */
    public static class CenteredPlaceholderImageViewTarget extends GlideDrawableImageViewTarget
    {

        ImageView.ScaleType mScaleType;

        public CenteredPlaceholderImageViewTarget(ImageView view, ImageView.ScaleType scaleType)
        {
            super(view);

            mScaleType = scaleType;
        }

        @Override
        public void onLoadStarted(Drawable placeholder)
        {
            getView().setBackgroundDrawable(placeholder);
            getView().setImageDrawable(null);
        }

        @Override
        public void onLoadCleared(Drawable placeholder)
        {
            getView().setBackgroundDrawable(placeholder);
            getView().setImageDrawable(null);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable)
        {
            getView().setBackgroundDrawable(errorDrawable);
            getView().setImageDrawable(null);
        }

        /**
         * Builds the target with ScaleType.CENTER.
         */
        @NonNull
        public static CenteredPlaceholderImageViewTarget centeredPlaceholder(ImageView imageView)
        {
            return new CenteredPlaceholderImageViewTarget(imageView, ImageView.ScaleType.CENTER);
        }
    }
}
