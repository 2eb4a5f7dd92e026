/*
 * Loads and releases the textures, fonts and music that each screen of the game draws, and holds
 * them in public fields of one shared instance that scenes read directly. initialize must run
 * first, because every load method reaches the texture, font and music managers and the assets
 * through the stored activity. Each scene has a public load method that points the library's
 * static asset base path at that scene's folder, creates one or more texture atlases, registers
 * image assets on them as regions, then packs and loads the atlases. The matching unload method
 * releases those atlases. Several region fields are shared between scenes and hold whatever the
 * last load assigned.
 */
package com.brirotra.cpu;

import com.brirotra.smartdartspro.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Holds a single instance, built eagerly in the static field below and handed out by getInstance,
 * so every caller reads and writes the same resource fields.
 */
public class ResourceManager {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourceManager INSTANCE = new ResourceManager();

    /**
     * Set only by initialize. Of these four, code in this class reads only activity, for the
     * texture, font and music managers and the asset manager; the other three are kept for
     * callers.
     */
    public Engine engine;
    public GameActivity activity;
    public Camera camera;
    public VertexBufferObjectManager vertexBufferManager;

    /**
     * Each load method assigns a fresh atlas to its fields, so the unload methods can only release
     * the atlas created by the most recent load of that scene.
     */
    private BitmapTextureAtlas splashAtlas;
    private BuildableBitmapTextureAtlas titleAtlas;
    private BuildableBitmapTextureAtlas gameConfigAtlas;
    private BuildableBitmapTextureAtlas venueThumbAtlas;
    private BuildableBitmapTextureAtlas helpAtlas;
    private BuildableBitmapTextureAtlas mainGameAtlas;
    private BuildableBitmapTextureAtlas venueAtlas;
    private BuildableBitmapTextureAtlas cricketAtlas;
    private BuildableBitmapTextureAtlas glowAtlas;
    private BuildableBitmapTextureAtlas titleBgAtlas;
    private BuildableBitmapTextureAtlas settingsAtlas;

    //Splash
    public ITextureRegion sagLogo;
    /**
     * Placed at fixed pixel positions on the splash atlas by loadSplashScene rather than packed by
     * a builder.
     */
    public ITextureRegion copyrightLogo;

    /**
     * backgroundMusic is created in loadSplashScene and dartThrowMusic in loadMusic. If opening
     * its asset throws, either one keeps its previous value, which is null if it was never loaded.
     */
    public Music backgroundMusic, dartThrowMusic;
    
    //Title scene
    public ITextureRegion titleBackground;
    public ITextureRegion titleLogo;
    /**
     * Four title menu buttons, filled by loadTitleTextures at indexes 0 to 3 from playtiled,
     * helptiled, playerprofiletiled and settingstiled in that order. Each image is split into two
     * columns and one row of tiles.
     */
    public ITiledTextureRegion[] menuTiles;
    public ITextureRegion flyingDart;
    public ITextureRegion facebookIcon;
    public ITextureRegion twitterIcon;
    public ITextureRegion rateButton;
    public ITiledTextureRegion dontShowAgainTiles;  //dontshowagain.png

    //Game options scene
    public ITextureRegion gameOptionsBgAds, gameOptionsBg;
    public ITextureRegion welcomeText, selectGameModeText, singlePlayerText,
            passAndPlayText, onlineMultiplayerText;
    public ITextureRegion matchTypeGrid3Line;
    public ITextureRegion  matchTypeGrid2LineGps;
    public ITextureRegion  matchTypeGrid2LineGps1;
    public ITextureRegion  miniRedBars3Line;
    public ITextureRegion  miniRedBars2Line;
    public ITextureRegion  singleMatchTextGrid;
    public ITextureRegion  singleMatchTextGrid1;
    public ITextureRegion  tournamentTextGrid3Line;
    public ITextureRegion  tournamentTextGrid2Line;
    public ITextureRegion  matchTypeRedBar;
    public ITextureRegion  gameTypeRedBar;
    public ITextureRegion  difficultyRedBar;
    public ITextureRegion  gameTypeDifficultyGrid;
    public ITextureRegion  gameTypeTextGrid;
    public ITextureRegion  difficultyTextGrid;
    public ITextureRegion multiplayerRedBar; //multiplayerredbar.png
    public ITextureRegion singlePlayerRedBar;  //singleplayerredbar.png
    public ITextureRegion passAndPlayRedBar; //passandplayredbar.png
    public ITextureRegion youAreSignedInMsg, pleaseSignInMsg; //youaresignedinmsg.png, pleasesigninmsg.png
    public ITiledTextureRegion automatchTiles, invitePlayersTiles, seeInvitesTiles, playTiles; //automatchtiled.png, inviteplayerstiled.png, seeinvitestiled.png, playtiled.png
    public ITiledTextureRegion singlePlayerTiles; //singleplayertiled.png
    public ITiledTextureRegion passAndPlayTiles; //passandplaytiled.png
    public ITiledTextureRegion gpsMultiplayerTiles; //gpsmultiplayertiled.png
    /**
     * Assigned by both loadTitleTextures and loadGameConfigTextures, each time on that scene's own
     * atlas with four columns of tiles, so it refers to whichever of those two atlases was filled
     * last.
     */
    public ITiledTextureRegion googleSignInButtonTiles;
    /**
     * Packed on gameConfigAtlas, while the three tiled venue thumbnails below go on the separate
     * venueThumbAtlas; unloadGameConfigScene releases both atlases together.
     */
    public ITextureRegion venueThumbHome; //venuethumbhome.png
    public ITiledTextureRegion venueThumbBarTiles, venueThumbChampsTiles, venueThumbProLeagueTiles; //venuethumbbartiled.png, venuethumbchampstiled.png, venuethumbproleaguetiled.png
    public ITextureRegion venueRedBar;  //venueredbar.png
    public ITiledTextureRegion venueNextTiles; //venuenext.png
    public ITiledTextureRegion venuePrevTiles; //venueprev.png

    //Main game scene
    public ITextureRegion venueBackground;
    /**
     * Gets one tile per image found in the dartthrow asset folder. venueBackground, declared
     * above, is chosen from four images by the session count in loadMainGameTextures.
     */
    public ITiledTextureRegion dartThrowTiles;
    public ITextureRegion powerBarOutline, powerBarShaft, powerBarHead;
    public ITextureRegion target, shotMarker, dartIcon; 
    /**
     * Created by createFonts from the same Roboto face, each on its own 256 by 256 atlas. The
     * number in a name is close to the point size but not always exact: fontSize15 is built at 16
     * times 0.95, which is 15.2.
     */
    public Font fontSize15, fontSize19, fontSize27, fontSize37;
    
    //Help scene
    public ITextureRegion description301501, descriptionCricket, descriptionDartboard, helpBgBoardAds, helpBgDartsAds;
    /**
     * The asset name nextButtonTiled.png uses capitals, unlike the other asset names, and Android
     * asset lookups are case-sensitive, so the file name must match exactly.
     */
    public ITiledTextureRegion nextButtonTiles;
    public ITextureRegion ringMarker25, ringMarkerBullseye, ringMarkerDouble,
            ringMarkerTreble;
    public ITextureRegion rulesRedBar;  //rulesredbar.png
    public ITextureRegion title301501, titleDartboard, titleCricket;
    /**
     * msgBox and the message box icons and button tiles are reassigned by the title, help and main
     * game loads, each time on that scene's atlas and always from the maingame folder. A scene
     * that draws them needs the atlas of the last of those loads to still be loaded.
     */
    public ITextureRegion msgBox;
    /**
     * Created only by loadMainGameTextures, on venueAtlas, unlike msgBox, which several loads
     * assign.
     */
    public ITextureRegion messageRect;
    public ITextureRegion msgBoxQuestionMark, msgBoxInformation;
    public ITiledTextureRegion msgBoxYesTiles, msgBoxNoTiles;

    public ITextureRegion humanIcon;
    public ITextureRegion droidIcon;
    public ITextureRegion dartImage;

    /**
     * The score card, the four-column symbol tiles and the tutorial hand tiles share the 512 by
     * 512 cricketAtlas.
     */
    public ITextureRegion cricketScoreCard;
    public ITiledTextureRegion cricketScoreSymbolTiles;


    public ITiledTextureRegion tutorialHandIconTiles;


    /**
     * Has its own 512 by 512 glowAtlas, separate from the other main game images.
     */
    public ITextureRegion doubleGlowRings;

    public ITiledTextureRegion blankButtonTiles;    //blankbuttontiled.png

    /**
     * The settings images share one atlas that uses premultiplied alpha, unlike the other scene
     * atlases, which use plain bilinear filtering.
     */
    public ITextureRegion settingsBg, settingsRedBar;
    public ITextureRegion musicText, soundText, transparencyText;


    //============================================
    // METHODS
    //============================================

    private void loadTitleTextures() {
        // Fills the title atlases. The static base path is switched twice along the way, to
        // maingame for the message box images and to gameconfig for the sign-in button. Every
        // createFromAsset call reads the path in force at that moment, so moving a call across a
        // setAssetBasePath line changes the folder it loads from. Every region except the
        // background goes on titleAtlas.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hires/title/");

        // The 1024 by 1024 titleAtlas must hold every title image added below. If they do not fit,
        // build throws and the catch at the end only logs it, leaving the atlas unloaded.
        titleAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR);
        titleBgAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512,
                TextureOptions.BILINEAR);

        //Title background and title logo.
        titleBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleBgAtlas, activity, "bg.png");
        titleLogo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, activity, "title3.png");

        //Menu tiles.
        menuTiles = new ITiledTextureRegion[4];
        // Two columns and one row: each button image is split into two equal tiles side by side.
        menuTiles[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(titleAtlas, activity, "playtiled.png", 2, 1);
        menuTiles[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(titleAtlas, activity, "helptiled.png", 2, 1);
        menuTiles[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(titleAtlas, activity, "playerprofiletiled.png", 2, 1);
        menuTiles[3] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(titleAtlas, activity, "settingstiled.png", 2, 1);

        //Flying dart
        flyingDart =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, activity, "flyingdart.png");

        //Facebook Icon.
        facebookIcon =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, activity, "fb.png");

        //Twitter Icon.
        twitterIcon =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, activity, "tw.png");

        //Rate button.
        rateButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, activity, "rate.png");

        dontShowAgainTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(titleAtlas, activity, "dontshowagain.png", 2, 1);

        // The message box images come from the maingame folder but are packed onto titleAtlas, so
        // they can be used while only the title atlases are loaded.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hires/maingame/");//msgbox.png
        msgBox = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, activity, "msgbox.png");
        
        msgBoxQuestionMark = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, activity, "msgboxquestionmark.png");
        msgBoxInformation = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, activity, "msgboxinformation.png");

        msgBoxYesTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(titleAtlas, activity, "msgboxyes.png", 2, 1);
        msgBoxNoTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(titleAtlas, activity, "msgboxno.png", 2, 1);


        // The sign-in tiles come from the gameconfig folder and have four columns;
        // loadGameConfigTextures registers the same image again on its own atlas.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hires/gameconfig/");//googlesigninbuttonstiled.png
        googleSignInButtonTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(titleAtlas, activity, "googlesigninbuttonstiled.png", 4, 1);


        try {
            // The BlackPawnTextureAtlasBuilder arguments are border spacing, spacing between
            // sources and padding around each source, here 0, 1 and 0. Build and load share one
            // try, so a failed build of titleAtlas also skips building and loading titleBgAtlas.
            titleAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            // Build must come first, because it places the registered sources on the atlas; load
            // then hands the packed atlas to the texture manager.
            titleAtlas.load();
            titleBgAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            titleBgAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Empty hook that loadTitleScene calls last; it has no effect.
     */
    private void afterTitleLoad() {

    }

    /**
     * The title load reaches createFonts through this wrapper.
     */
    private void loadFonts() {
        createFonts();
    }

    /**
     * Builds four atlases for the play screen. mainGameAtlas takes the dart throw frames,
     * venueAtlas the venue, power bar, target, icons and message box images, cricketAtlas the
     * cricket scoring and tutorial hand images, and glowAtlas the glow rings. Every asset comes
     * from the maingame folder set here.
     */
    private void loadMainGameTextures() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hires/maingame/");

        mainGameAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048,
                TextureOptions.BILINEAR);
        venueAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR);
        cricketAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512,
                TextureOptions.BILINEAR);
        glowAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512,
                TextureOptions.BILINEAR);

        // Every image in the dartthrow folder becomes one tile, so adding or removing frames there
        // changes the tile count without a code change.
        dartThrowTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAssetDirectory(mainGameAtlas,
                activity.getAssets(), "dartthrow");

        // Picks the venue image by session count, from 0 giving dbvenue1.png up to 3 giving
        // dbvenue4.png. Any other count matches no case, so venueBackground keeps whatever it held
        // before, which is null on the first load.
        switch (activity.settings.sessionCount) {
            case 0:
                venueBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "dbvenue1.png");
                break;
            case 1:
                venueBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "dbvenue2.png");
                break;
            case 2:
                venueBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "dbvenue3.png");
                break;
            case 3:
                venueBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "dbvenue4.png");
                break;
        }

        powerBarOutline = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "powerbaroutline2.png");
        powerBarShaft = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "powerbarshaft2.png");
        powerBarHead = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "powerbarhead2.png");

        target = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "target.png");
        shotMarker = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "shotmarker.png");
        
        // Overwrites the message box fields set by the title or help load. After this they point
        // at venueAtlas and are released by unloadMainGameScene.
        msgBox = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "msgbox.png");
        messageRect = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "messageRect.png");
        msgBoxQuestionMark = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "msgboxquestionmark.png");
        msgBoxInformation = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "msgboxinformation.png");

        msgBoxYesTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(venueAtlas, activity, "msgboxyes.png", 2, 1);
        msgBoxNoTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(venueAtlas, activity, "msgboxno.png", 2, 1);

        dartIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "darticon.png");

        humanIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "humanicon.png");
        droidIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "droidicon.png");
        // The asset name contains a space and must match the file name exactly.
        dartImage = BitmapTextureAtlasTextureRegionFactory.createFromAsset(venueAtlas, activity, "dart 480h0039.png");

        cricketScoreCard = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cricketAtlas, activity, "cricketscorecard.png");
        cricketScoreSymbolTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cricketAtlas, activity, "cricketscoresymboltiled.png", 4, 1);
        tutorialHandIconTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(cricketAtlas, activity, "tutorialhandicontiled.png", 2, 1);

        doubleGlowRings =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(glowAtlas, activity, "doubleglowrings.png");

        try {
            // Spacing 1 and padding 1 give each source a one-pixel gap and one pixel of padding,
            // unlike the zero padding of the other scenes. All four builds run before any load, so
            // one failed build means none of the four atlases is loaded.
            mainGameAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
            venueAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
            cricketAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
            glowAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));

            mainGameAtlas.load();
            venueAtlas.load();
            cricketAtlas.load();
            glowAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Creates four Roboto fonts on separate premultiplied-alpha atlases and loads each one at
     * once. It runs on every loadTitleScene, creating new atlases and fonts and replacing the four
     * font fields each time.
     */
    private void createFonts() {
        FontFactory.setAssetBasePath("fonts/");

        final BitmapTextureAtlas fontAtlas15 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final BitmapTextureAtlas fontAtlas19 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final BitmapTextureAtlas fontAtlas27 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final BitmapTextureAtlas fontAtlas37 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // true turns on anti-aliasing and 0xFFFFFFFF is opaque white in ARGB. load is called right
        // after each creation, so every font is ready by the end of the title load.
        fontSize15 = FontFactory.createFromAsset(activity.getFontManager(), fontAtlas15, activity.getAssets(), "Roboto-Medium.ttf", 16*0.95f, true, 0xFFFFFFFF);
        fontSize15.load();    
        fontSize19 = FontFactory.createFromAsset(activity.getFontManager(), fontAtlas19, activity.getAssets(), "Roboto-Medium.ttf", 19.2f, true, 0xFFFFFFFF);
        fontSize19.load();  
        fontSize27 = FontFactory.createFromAsset(activity.getFontManager(), fontAtlas27, activity.getAssets(), "Roboto-Medium.ttf", 27f, true, 0xFFFFFFFF);
        fontSize27.load();
        fontSize37 = FontFactory.createFromAsset(activity.getFontManager(), fontAtlas37, activity.getAssets(), "Roboto-Medium.ttf", 37f, true, 0xFFFFFFFF);
        fontSize37.load();
    }

    /**
     * Opens the dart throw sound from the sfx folder. On an IOException the stack trace is printed
     * and dartThrowMusic keeps its previous value.
     */
    private void loadMusic() {
        MusicFactory.setAssetBasePath("sfx/");
        try {
            dartThrowMusic  = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "dartthrow1.ogg");
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the game setup screen. gameConfigAtlas, 2048 by 1024, takes almost every image, and
     * venueThumbAtlas, 512 by 1024, takes only the three tiled venue thumbnails.
     */
    private void loadGameConfigTextures() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hires/gameconfig/");

        gameConfigAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 1024,
                TextureOptions.BILINEAR);
        venueThumbAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024,
                TextureOptions.BILINEAR);

        gameOptionsBgAds = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "gameoptionsbgads.png");
        gameOptionsBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "gameoptionsbgadsplain.png");

        matchTypeGrid3Line = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "matchtypegrid3line.png");
        matchTypeGrid2LineGps = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "matchtypegrid2linegps.png");
        matchTypeGrid2LineGps1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "matchtypegrid2linegps1.png");
        miniRedBars3Line = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "miniredbars3line.png");
        miniRedBars2Line = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "miniredbars2line.png");

        singleMatchTextGrid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "singlematchtextgrid2linegps.png");
        singleMatchTextGrid1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "singlematchtextgrid2linegps1.png");
        tournamentTextGrid3Line = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "tournamenttextgrid3line.png");
        tournamentTextGrid2Line = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "tournamenttextgrid2line.png");

        matchTypeRedBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "matchtyperedbar.png");
        gameTypeRedBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "gametyperedbar.png");
        difficultyRedBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "difficultyredbar.png");

        gameTypeDifficultyGrid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "gametypedifficulty1linegrid.png");
        gameTypeTextGrid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "gametypetextgrid.png");
        difficultyTextGrid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "difficultytextgrid.png");

        singlePlayerTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "singleplayertiled.png", 2, 1);
        passAndPlayTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "passandplaytiled.png", 2, 1);
        gpsMultiplayerTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "gpsmultiplayertiled.png", 2, 1);

        multiplayerRedBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "multiplayerredbar.png");
        singlePlayerRedBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "singleplayerredbar.png");
        passAndPlayRedBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "passandplayredbar.png");

        googleSignInButtonTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "googlesigninbuttonstiled.png", 4, 1);

        pleaseSignInMsg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "pleasesigninmsg.png");
        youAreSignedInMsg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "youaresignedinmsg.png");

        automatchTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "automatchtiled.png", 2, 1);
        invitePlayersTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "inviteplayerstiled.png", 2, 1);
        seeInvitesTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "seeinvitestiled.png", 2, 1);
        playTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "playtiled.png", 2, 1);

        welcomeText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "welcome.png");
        selectGameModeText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "textselectgamemode.png");
        singlePlayerText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "textsingleplayer.png");
        passAndPlayText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "textpassandplay.png");
        onlineMultiplayerText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "textonlinemultiplayer.png");

        venueThumbHome = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "venuethumbhome.png");
        venueThumbBarTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(venueThumbAtlas, activity, "venuethumbbartiled.png", 2, 1);
        venueThumbChampsTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(venueThumbAtlas, activity, "venuethumbchampstiled.png", 2, 1);
        venueThumbProLeagueTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(venueThumbAtlas, activity, "venuethumbproleaguetiled.png", 2, 1);

        venueRedBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameConfigAtlas, activity, "venueredbar.png");

        venueNextTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "venuenext.png", 2, 1);
        venuePrevTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameConfigAtlas, activity, "venueprev.png", 2, 1);




        try {
            // Each atlas is built and then loaded in turn inside one try, so a failed build of
            // gameConfigAtlas also leaves venueThumbAtlas unbuilt and unloaded.
            gameConfigAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            gameConfigAtlas.load();
            venueThumbAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            venueThumbAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Empty hook that runs at the end of loadGameConfigScene.
     */
    private void afterGameConfigLoad() {
    }

    private void afterGameConfigUnload() {
    }

    /**
     * Packs every help image onto one 1024 by 2048 atlas, then switches the base path to maingame
     * to add the message box images to that same atlas.
     */
    private void loadHelpTextures() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hires/help/");

        helpAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 2048,
                TextureOptions.BILINEAR);

        description301501 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "description301501.png");
        descriptionCricket = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "descriptioncricket.png");
        descriptionDartboard = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "descriptionthedartboard.png");
        helpBgBoardAds = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "helpscreenbgboardadsnew.png");
        helpBgDartsAds = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "helpscreenbgdartsads.png");

        nextButtonTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helpAtlas, activity, "nextButtonTiled.png", 2, 1);

        ringMarker25 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "ringmarker25.png");
        ringMarkerBullseye = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "ringmarkerbullseye.png");
        ringMarkerDouble = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "ringmarkerdouble.png");
        ringMarkerTreble = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "ringmarkertreble.png");

        rulesRedBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "rulesredbar.png");

        title301501 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "title301501.png");
        titleCricket = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "titlecricket.png");
        titleDartboard = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "titlethedartboard.png");

        // From here on, createFromAsset reads the maingame folder; a help image added below this
        // line would be looked up there instead of in the help folder.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hires/maingame/");//msgbox.png

        msgBox = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "msgbox.png");
        msgBoxQuestionMark = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "msgboxquestionmark.png");
        msgBoxInformation = BitmapTextureAtlasTextureRegionFactory.createFromAsset(helpAtlas, activity, "msgboxinformation.png");

        msgBoxYesTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helpAtlas, activity, "msgboxyes.png", 2, 1);
        msgBoxNoTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helpAtlas, activity, "msgboxno.png", 2, 1);


        try {
            helpAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            helpAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Empty hook.
     */
    private void afterHelpLoad() {
    }

    /**
     * Empty hook.
     */
    private void afterHelpUnload() {
    }

    /**
     * Loads the help textures, then runs afterHelpLoad and afterHelpUnload. Both have empty
     * bodies, so only loadHelpTextures has an effect.
     */
    public void loadHelpScene() {
        //Loading graphics

        loadHelpTextures();

        //Final setup
        afterHelpLoad();
        afterHelpUnload();
    }

    /**
     * Releases the help atlas if one was created. The region fields keep their references,
     * including the message box fields when the help load ran last.
     */
    public void unloadHelpScene() {
        if (helpAtlas != null) {
            helpAtlas.unload();
        }
    }

    public void loadSplashScene() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hires/splash/");
        splashAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 64,
                TextureOptions.BILINEAR);
        sagLogo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashAtlas, activity,
                "saglogo.png", 0, 0);
        copyrightLogo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashAtlas, activity,
                "cr.png", 0, 35);

        splashAtlas.load();

        // The background music is created here, during the splash, and set to loop so it restarts
        // when it reaches the end.
        MusicFactory.setAssetBasePath("sfx/");
        try {
            backgroundMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity,
                    "mus.ogg");
        } catch (final IOException e) {
            e.printStackTrace();
        }
        backgroundMusic.setLooping(true);
    }

    public void unloadSplashScene() {
        splashAtlas.unload();
        sagLogo = null;
    }

    /**
     * Stores the engine objects on the shared instance. It must be called before any load method,
     * since those read activity, and calling it again replaces all four references.
     */
    public static void initialize(final Engine pEngine, final GameActivity activity,
                                  final Camera pCamera, final VertexBufferObjectManager vertexBufferObjectManager) {
        ResourceManager.getInstance().engine = pEngine;
        ResourceManager.getInstance().activity = activity;
        ResourceManager.getInstance().camera = pCamera;
        ResourceManager.getInstance().vertexBufferManager = vertexBufferObjectManager;
    }

    /**
     * Returns the eagerly created instance, which is never null, though its fields stay null until
     * initialize and the loads run.
     */
    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the main game atlases and then the dart throw sound; backgroundMusic is not touched
     * here.
     */
    public void loadMainGameScene() {
        loadMainGameTextures();
        loadMusic();
    }

    /**
     * Releases each of the four main game atlases that exists, so before the first
     * loadMainGameScene this does nothing. Fonts and music are not released here.
     */
    public void unloadMainGameScene() {
        if (mainGameAtlas != null) {
            mainGameAtlas.unload();
        }
        if (venueAtlas != null) {
            venueAtlas.unload();
        }
        if (cricketAtlas != null) {
            cricketAtlas.unload();
        }
        if (glowAtlas != null) {
            glowAtlas.unload();
        }
    }

    /**
     * Loads the title atlases first and then the fonts, so fonts are created again on every title
     * load, not only the first.
     */
    public void loadTitleScene() {
        //Loading graphics
        loadTitleTextures();

        //Loading fonts
        loadFonts();

        //Final setup
        afterTitleLoad();
    }

    /**
     * Releasing titleAtlas also affects msgBox and googleSignInButtonTiles whenever the title load
     * was the last to assign them.
     */
    public void unloadTitleScene() {
        if (titleAtlas != null) {
            titleAtlas.unload();
        }
        if (titleBgAtlas != null) {
            titleBgAtlas.unload();
        }
    }

    /**
     * Loads the setup textures, then calls afterGameConfigUnload before afterGameConfigLoad; both
     * are empty, so their order has no effect.
     */
    public void loadGameConfigScene(){
        //Loading graphics
        loadGameConfigTextures();

        afterGameConfigUnload();

        afterGameConfigLoad();

    }

    /**
     * Releases both setup atlases that exist, so before the first loadGameConfigScene this does
     * nothing; googleSignInButtonTiles is affected when this scene assigned it last.
     */
    public void unloadGameConfigScene(){
        if (gameConfigAtlas != null) {
            gameConfigAtlas.unload();
        }
        if (venueThumbAtlas != null) {
            venueThumbAtlas.unload();
        }
    }

    /**
     * Settings has no private load helper: the folder, atlas, regions, build and load all happen
     * here. A build failure is logged and leaves the atlas unloaded, but unloadSettingsScene still
     * calls unload on it.
     */
    public void loadSettingsScene() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hires/settings/");

        settingsAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        settingsBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingsAtlas, activity, "settingsbg.png");
        settingsRedBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingsAtlas, activity, "settingsredbar.png");

        musicText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingsAtlas, activity, "musictext.png");
        soundText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingsAtlas, activity, "soundtext.png");
        transparencyText = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingsAtlas, activity, "transparencytext.png");

        blankButtonTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(settingsAtlas, activity, "blankbuttontiled.png", 2, 1);

        try {
            settingsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            settingsAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * The null check makes this do nothing if loadSettingsScene never ran.
     */
    public void unloadSettingsScene() {
        if (settingsAtlas != null) {
            settingsAtlas.unload();
        }
    }
}
