/*
 * Hosts the cocos2d game in a full-screen OpenGL view and runs in-app billing through IabHelper.
 * On create it starts billing setup, and the setup callback queries owned items; the inventory
 * listener either stores the ad-removal flag or consumes one pending coin purchase. Purchases
 * start in actuallyBuyProduct, usually reached through VegaSlotHandlerIAP with the SKU taken from
 * SessionManager. A successful purchase is consumed, and the consume listener calls update to add
 * coins or record ad removal in preferences. The listeners share the context and mHelper fields,
 * which onCreate sets before any callback can run; onDestroy nulls mHelper so late consume
 * callbacks grant nothing.
 */
package com.welvalia.fab.and;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.welvalia.fab.and.Layers.CoinsView;
import com.welvalia.fab.and.Layers.MainMenuLayer;
import com.welvalia.fab.and.common.Global;
import com.welvalia.fab.and.common.Macros;
import com.welvalia.fab.and.common.SharedPref;
import com.welvalia.fab.and.common.SoundManager;
import com.welvalia.fab.and.util.IabHelper;
import com.welvalia.fab.and.util.IabResult;
import com.welvalia.fab.and.util.Inventory;
import com.welvalia.fab.and.util.Purchase;
import com.social.Amazon.AmazonAd;
import com.social.Amazon.AmazonIAP;
import com.social.ChartboostX.ChartboostXBridge;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends Activity {

    private static String TAG = "Vegas Slots Activity";
    /**
     * Read once from the isAdRemoved preference in onCreate; later purchases update the
     * preference, not this field.
     */
    public boolean isAdsRemoved = false;
    public CoinsView buyCoinLayer;
    /**
     * Created in initSocial during onCreate on the UI thread, so messages it receives are handled
     * on that thread.
     */
    public VegaSlotHandlerIAP handlerIAP;
    String appId = "YOUR_CHARTBOOST_APP_ID";
    String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
    String appKey = "YOUR_AMAZON_APP_KEY";
    /**
     * Set to this activity in onCreate; the static update method and the billing listeners use it
     * for preferences and dialogs.
     */
    Context context;
    /**
     * Null before onCreate and after onDestroy; the consume listener, onActivityResult and
     * actuallyBuyProduct check for null.
     */
    IabHelper mHelper;
    private CCGLSurfaceView mGLSurfaceView;
    private Inventory inventoryActivity;

    /**
     * Matches a SKU case-insensitively to a coin amount and a purchase flag, then adds that amount
     * to the stored coin total. The remove-ads SKU commits isAdRemoved=true and adds nothing. An
     * unknown or null SKU sets no flag and adds zero, so the total is written back unchanged.
     */
    public static void update(Context context, String SKU) {

        // Stays 0 unless a coin SKU matches.
        int nCoin = 0;

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        if ("com.welvalia.fab.and.coint1k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_1000 = true;
            nCoin = Global.COIN_BUY1000;
            settings.edit().putBoolean("com.welvalia.fab.and.coint1k", false);
        } else if ("com.welvalia.fab.and.coin3k2".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_3200 = true;
            nCoin = Global.COIN_BUY3200;
            settings.edit().putBoolean("com.welvalia.fab.and.coin3k2", false);
        } else if ("com.welvalia.fab.and.coin8000".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_8000 = true;
            nCoin = Global.COIN_BUY8000;
            settings.edit().putBoolean("com.welvalia.fab.and.coin8000", false);
        } else if ("com.welvalia.fab.and.coin20k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_20000 = true;
            nCoin = Global.COIN_BUY20000;

            settings.edit().putBoolean("com.welvalia.fab.and.coin20k", false);
        } else if ("com.welvalia.fab.and.coin80k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_80000 = true;
            nCoin = Global.COIN_BUY80000;

            settings.edit().putBoolean("com.welvalia.fab.and.coin80k", false);
        } else if ("com.welvalia.fab.and.coin200k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_200000 = true;
            nCoin = Global.COIN_BUY200000;

            settings.edit().putBoolean("com.welvalia.fab.and.coin200k", false);
        } else if ("com.welvalia.fab.and.removeads".equalsIgnoreCase(SKU)) {
            // Written to the default shared preferences, the same store onCreate reads
            // isAdsRemoved from.
            SharedPreferences.Editor sharedPreferencesEditor = settings.edit();
            sharedPreferencesEditor.putBoolean("isAdRemoved", true);
            sharedPreferencesEditor.commit();
        }


        // update the coins based on the SKU
        int currentCoin = SharedPref.getIntValue("coins", 0);
        // Worked example: stored coins 500 and nCoin 1000 give 1500, saved back under coins; with
        // nCoin 0 the 500 is rewritten as is.
        currentCoin += nCoin;
        SharedPref.putValue("coins", currentCoin);

    }

    // Listener that's called when we finish querying the items and
    // subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Runs after the query started in the setup callback. Only the first matching branch runs,
        // in the order shown, so one query consumes at most one coin purchase, and none when the
        // remove-ads item is owned. A failed query changes nothing.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            if (!result.isFailure()) {
                // does the user have the premium upgrade?
                inventoryActivity = inventory;
                if (inventory.hasPurchase("com.welvalia.fab.and.removeads")) {
                    // Always true here, since the branch was entered on the same check.
                    boolean isAdRemoved = inventory.hasPurchase("com.welvalia.fab.and.removeads");
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                    sharedPreferencesEditor.putBoolean("isAdRemoved", isAdRemoved);
                    sharedPreferencesEditor.commit();
                } else if (inventory.hasPurchase("com.welvalia.fab.and.coint1k")) {
                    // Consuming hands the purchase to mConsumeFinishedListener, which credits the
                    // coins and frees the SKU to be bought again.
                    mHelper.consumeAsync(inventory.getPurchase("com.welvalia.fab.and.coint1k"), mConsumeFinishedListener);
                } else if (inventory.hasPurchase("com.welvalia.fab.and.coin3k2")) {
                    mHelper.consumeAsync(inventory.getPurchase("com.welvalia.fab.and.coin3k2"), mConsumeFinishedListener);
                } else if (inventory.hasPurchase("com.welvalia.fab.and.coin8000")) {
                    mHelper.consumeAsync(inventory.getPurchase("com.welvalia.fab.and.coin8000"), mConsumeFinishedListener);
                } else if (inventory.hasPurchase("com.welvalia.fab.and.coin20k")) {
                    mHelper.consumeAsync(inventory.getPurchase("com.welvalia.fab.and.coin20k"), mConsumeFinishedListener);
                } else if (inventory.hasPurchase("com.welvalia.fab.and.coin80k")) {
                    mHelper.consumeAsync(inventory.getPurchase("com.welvalia.fab.and.coin80k"), mConsumeFinishedListener);
                } else if (inventory.hasPurchase("com.welvalia.fab.and.coin200k")) {
                    mHelper.consumeAsync(inventory.getPurchase("com.welvalia.fab.and.coin200k"), mConsumeFinishedListener);
                }
            }


        }
    };


    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Called when the purchase flow launched in actuallyBuyProduct ends.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            try {

                Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
                // On failure the user sees a toast with the result, and nothing is consumed.
                if (result.isFailure()) {

                    Log.d(TAG, "Error purchasing: " + result);

                    Toast.makeText(getApplicationContext(), "Error purchasing" + result, Toast.LENGTH_LONG).show();


                    return;

                }

                // consume the coin
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);


            } catch (Exception e) {
                // Any exception thrown while handling the result is shown as its full stack trace
                // in a dialog built on context.
                AlertDialog d = (new AlertDialog.Builder(context)).create();
                StringWriter s = new StringWriter();
                e.printStackTrace(new PrintWriter(s));
                d.setMessage(s.toString());
                d.show();
            }
        }
    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Grants the purchase only after consumption succeeds; a failed consumption is logged and
        // grants nothing.
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // mHelper is null once onDestroy has run, so a callback arriving after that grants
            // nothing.
            if (mHelper == null) return;

            if (result.isSuccess()) {

                // update the coins based on the SKU
                if (purchase.getSku().equals("com.welvalia.fab.and.coint1k")) {
                    update(context, purchase.getSku());

                    Toast.makeText(getApplicationContext(), "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals("com.welvalia.fab.and.coin3k2")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals("com.welvalia.fab.and.coin8000")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals("com.welvalia.fab.and.coin20k")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals("com.welvalia.fab.and.coin80k")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals("com.welvalia.fab.and.coin200k")) {
                    update(context, purchase.getSku());
                    Toast.makeText(getApplicationContext(), "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                } else if (purchase.getSku().equals("com.welvalia.fab.and.removeads")) {
                    // The toast appears before update commits the isAdRemoved flag; the
                    // isAdsRemoved field on this activity keeps its old value until the next
                    // onCreate.
                    Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
                    update(context, "com.welvalia.fab.and.removeads");
                }


                Log.d(TAG, "Consumption successful. Provisioning.");

            } else {
                Log.d(TAG, "Error while consuming: " + result);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ad state is read before billing setup, so it reflects only what earlier runs committed.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        isAdsRemoved = sharedPreferences.getBoolean("isAdRemoved", false);
        AppLovinSdk.initializeSdk(this);
        // Set before startSetup so the billing listeners and update have a context when their
        // callbacks run.
        context = this;

        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // Setup finishes asynchronously; the rest of onCreate carries on without waiting for it.
        mHelper.startSetup(new
                                   IabHelper.OnIabSetupFinishedListener() {
                                       public void onIabSetupFinished(IabResult result) {
                                           if (!result.isSuccess()) {
                                               // Oh noes, there was a problem.
                                               Log.d(TAG, "Problem setting up In-app Billing: " + result);
                                           } else {
                                               // Hooray, IAB is fully set up!

                                               Log.d(TAG, "Hooray, IAB is fully set up! " + result);


                                               // The same seven SKUs that update and the billing
                                               // listeners recognise.
                                               List<String> additionalSkuList = new ArrayList<String>();
                                               additionalSkuList.add("com.welvalia.fab.and.removeads");
                                               additionalSkuList.add("com.welvalia.fab.and.coint1k");
                                               additionalSkuList.add("com.welvalia.fab.and.coin3k2");
                                               additionalSkuList.add("com.welvalia.fab.and.coin8000");
                                               additionalSkuList.add("com.welvalia.fab.and.coin20k");
                                               additionalSkuList.add("com.welvalia.fab.and.coin80k");
                                               additionalSkuList.add("com.welvalia.fab.and.coin200k");
                                               // query the owned items and their details

                                               try {
                                                   // An IllegalStateException from the query is logged
                                                   // and swallowed, so the ad flag and any pending
                                                   // purchases stay as they are until a later query.
                                                   mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);
                                               } catch (IllegalStateException e) {
                                                   Log.d(TAG, "illeagal state exception on query inventory");
                                               }

                                           }
                                       }
                                   });

        mHelper.enableDebugLogging(true);


        // No Activity Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Hide Top Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Screen is not going to turn Off
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // attach the OpenGL view to a window
        mGLSurfaceView = new CCGLSurfaceView(this);

        CCDirector director = CCDirector.sharedDirector();
        // The director renders into this view, so it is attached before setContentView shows the
        // view.
        director.attachInView(mGLSurfaceView);

        // for rotate supports (portrait)
        director.setDeviceOrientation(1);

        // Comes after requestWindowFeature; Android throws if a window feature is requested once
        // content is set.
        setContentView(mGLSurfaceView);

        // winSize is only logged; the director is then given the fixed Macros screen size.
        CGSize size = CCDirector.sharedDirector().winSize();
        Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));
        director.setScreenSize(Macros.SCREEN_WIDTH, Macros.SCREEN_HEIGHT);

        // 60 FPS
        CCDirector.sharedDirector().setAnimationInterval(1 / 60f);
        CCDirector.sharedDirector().setDisplayFPS(false);
        Macros.INIT_SIZE_SCALE();
        // Init Saved Data
        SharedPref.initialize();
        // Saved data and sound are initialised before playMusic and before the first scene is
        // built.
        SoundManager.sharedSoundManager().initialize();
        initSocial();

        SoundManager.sharedSoundManager().playMusic(R.raw.panicatthecasino);

        CCScene scene = CCScene.node();
        scene.addChild(new MainMenuLayer());
        // Starts the first scene, whose only child is MainMenuLayer.
        CCDirector.sharedDirector().runWithScene(scene);

    }

    /**
     * Results the helper does not claim go to the default handling. When mHelper is null, neither
     * the helper nor super sees the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // pass on the activity result to the helper for handling
        if (mHelper != null && !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app billing...
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the purchase flow for SKU; its result comes back through onActivityResult to
     * mPurchaseFinishedListener. Does nothing when mHelper is null.
     */
    public void actuallyBuyProduct(String SKU) {
        Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
        // do buy the product based on SKU
        if (mHelper != null) {
            try {
                // The result tagged with request code 10001 is forwarded to mHelper by
                // onActivityResult; the payload argument is an empty string.
                mHelper.launchPurchaseFlow(this, SKU, 10001, mPurchaseFinishedListener, "");
            } catch (IllegalStateException e) {
                // An IllegalStateException from the helper becomes a short retry toast, and no
                // purchase starts.
                Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Configures Chartboost and Amazon ads from the appId, appSignature and appKey fields, then
     * creates handlerIAP. Called once from onCreate, before the main menu scene runs.
     */
    public void initSocial() {

        ChartboostXBridge.initChartboostXBridge(this);
        ChartboostXBridge.setAppId(appId);
        ChartboostXBridge.setAppSignature(appSignature);
        // The bridge receives the activity, id and signature before install, and install runs
        // before the more-apps and interstitial content is cached.
        ChartboostXBridge.install();

        ChartboostXBridge.cacheMoreApps();
        ChartboostXBridge.cacheInterstitial();


        // Set here during onCreate, ahead of the onStart and onResume calls into AmazonIAP.
        AmazonIAP.s_activity = this; //sent activity to Amazon
        //Initiate Amazon ads
        AmazonAd.init(this);
        AmazonAd.setAppKey(appKey);
        AmazonAd.showAd();
        AmazonAd.hideAd();

        handlerIAP = new VegaSlotHandlerIAP();


    }

    /**
     * Shows the Chartboost more-apps screen whose content initSocial cached.
     */
    public void moreGames() {

        ChartboostXBridge.showMoreApps();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Chartboost follows the activity lifecycle: onStart here, onStop in onStop, onDestroy in
        // onDestroy.
        ChartboostXBridge.onStart();
        AmazonIAP.registerObserver();
    }

    @Override
    public void onPause() {
        //Just call for pause
        super.onPause();
        // Music and the director pause together; onResume resumes sound through SoundEngine and
        // restarts the director.
        SoundManager.sharedSoundManager().pauseMusic();
        CCDirector.sharedDirector().onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        ChartboostXBridge.onStop();


    }

    public void onResume() {
        super.onResume();
        SoundEngine.sharedEngine().resumeSound();

        CCDirector.sharedDirector().onResume();

        // On every resume Amazon IAP is initiated first, then Chartboost is re-bound to this
        // activity.
        AmazonIAP.initiate(); //Resume Amazon IAP first
        ChartboostXBridge.initChartboostXBridge(this);
    }

    @Override
    public void onDestroy() {
        // Teardown order: music stops, the director ends, Chartboost and Amazon ads are destroyed,
        // and then the helper is disposed and cleared.
        super.onDestroy();

        SoundManager.sharedSoundManager().stopMusic();
        CCDirector.sharedDirector().end();
        ChartboostXBridge.onDestroy();

        AmazonAd.destroy();

        if (mHelper != null) {
            mHelper.dispose();
        }
        // With mHelper cleared, late consume callbacks, activity results and purchase requests all
        // do nothing.
        mHelper = null;
    }

    public void onBackPressed() {

        // Chartboost gets the back key first; the activity handles it only when the bridge returns
        // false.
        if (!ChartboostXBridge.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public static void requestFacebookLogin(){

    }
    /**
     * Turns any message into a purchase: the message content is ignored and the SKU comes from
     * SessionManager, so callers must call setSKUToBePurchased before sending. It casts the
     * director's activity to VegasSlotsActivity, so it works only while this activity hosts the
     * director.
     */
    public static class VegaSlotHandlerIAP extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).actuallyBuyProduct(SessionManager.getSKUToBePurchased());


        }

    }

}
