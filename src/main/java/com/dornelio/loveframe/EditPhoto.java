/*
 * Runs a photo editing screen that shows Constant.startBmp under two frame image views, lets the
 * user apply one of seventeen GPU image filters or pick a frame, and saves the framed picture as a
 * two-frame animated GIF. Filter thumbnails are built by AddEffectThumbs the first time the effect
 * strip opens, and taps on them go through onclickFilterApply, which maps a thumb's list position
 * to an entry of fList. Saving chains two AsyncTasks: CaptureFirstFrame snapshots the layout with
 * the normal frame and swaps in the hover frame, then CaptureSecondFrameAndSave snapshots again,
 * encodes both bitmaps into a GIF and opens FinalPage. Leaving without saving may first show an
 * interstitial ad, loaded in onResume after a stored consent check.
 */
package com.dornelio.loveframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appizona.yehiahd.fastsave.FastSave;
import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IF1977Filter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFAmaroFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFBrannanFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFEarlybirdFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFHefeFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFHudsonFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFInkwellFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFLomoFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFLordKelvinFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFNashvilleFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFRiseFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFSierraFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFSutroFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFToasterFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFValenciaFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFWaldenFilter;
import com.jp.co.cyberagent.android.gpuimage.sample.filter.IFXprollFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

@SuppressLint("NewApi")
public class EditPhoto extends Activity {
	private Bitmap icon;
	HorizontalScrollView HsList;
	ImageView btdone, bteffect, btframe,imageView;
	RelativeLayout main_categoryLens, main;
	/**
	 * Static reference to the running editor, assigned in onCreate so other code can reach this
	 * activity.
	 */
	public static Activity Edit_photo;
		/**
		 * The two captured GIF frames: bit is filled by CaptureFirstFrame and bit_second by
		 * CaptureSecondFrameAndSave, each recycled before being replaced on the next save.
		 */
		static Bitmap bit = null, bit_second = null;
		/**
		 * Bitmaps decoded for the selected frame: the normal one goes on img_frame, the hover one
		 * on img_frame_second.
		 */
		Bitmap frame_bitmap,frame_bitmap_Second;
		String fileName_gif;
	
	/**
	 * Latest snapshot of the main layout, written on the UI thread in each capture task's
	 * onPreExecute and read in the matching doInBackground.
	 */
	Bitmap finalbit;
	/**
	 * Drawable applied to both frame views when the first gallery entry (position 0) is picked.
	 */
	public static Drawable background;
	/**
	 * Index into fList of the last applied filter; stays -1 until a filter thumb is tapped.
	 */
	public static int filterIndex = -1;
	boolean isPresent;
	
	Dialog localDialog;
	Integer[] mImageIds1;
	/////////// For frame
	
	CustomDialogClass myDialog;
	Gallery frameGallery;
	private ProgressDialog progressDialog;
	ImageView img_frame,img_frame_second;
	HorizontalView main_category_eyeselect;
	private static ArrayList<View> mViews = new ArrayList<View>();
	File destination_gif;
	/* For filter */
	boolean addEffectThumbsAsync = true;
	LinearLayout llHsList;
	Gallery effectGallery;
	GPUImage mGpuImage;
	String message;
	Typeface font_type;
	ArrayList<Bitmap> bitmaps;
	static Activity mContext;
	public static Activity activity;
	/**
	 * Counts filter thumbnails added so far; it picks the label from thumbName and becomes the
	 * thumb's tag.
	 */
	int i;
	/**
	 * Thumb containers in strip order: index 0 is the "Original" thumb, index n is the thumb for
	 * fList entry n-1.
	 */
	ArrayList<LinearLayout> ivFilterEffect;
	ArrayList<FrameLayout> hsViewsFilterList = new ArrayList<FrameLayout>();

	/**
	 * Labels paired by position with the seventeen filters that addFilters appends, so both lists
	 * must keep the same order and length.
	 */
	String[] thumbName = new String[] { "1977", "Amaro", "Brannan",
			"Earlybird", "Hefe", "Hudson", "Inkwell", "Lomo", "Lord Kelvin",
			"Nashville", "Rise", "Sierra", "Sutro", "Toaster", "Valencia",
			"Walden", "Xp roll" };

	/**
	 * Appends one instance of each filter to fList; a second call would add them all again, so
	 * only effect() calls it, once from onCreate.
	 */
	public void addFilters() {
		fList.add(new IF1977Filter(getApplicationContext()));
		fList.add(new IFAmaroFilter(getApplicationContext()));
		fList.add(new IFBrannanFilter(getApplicationContext()));
		fList.add(new IFEarlybirdFilter(getApplicationContext()));
		fList.add(new IFHefeFilter(getApplicationContext()));
		fList.add(new IFHudsonFilter(getApplicationContext()));
		fList.add(new IFInkwellFilter(getApplicationContext()));
		fList.add(new IFLomoFilter(getApplicationContext()));
		fList.add(new IFLordKelvinFilter(getApplicationContext()));
		fList.add(new IFNashvilleFilter(getApplicationContext()));
		fList.add(new IFRiseFilter(getApplicationContext()));
		fList.add(new IFSierraFilter(getApplicationContext()));
		fList.add(new IFSutroFilter(getApplicationContext()));
		fList.add(new IFToasterFilter(getApplicationContext()));
		fList.add(new IFValenciaFilter(getApplicationContext()));
		fList.add(new IFWaldenFilter(getApplicationContext()));
		fList.add(new IFXprollFilter(getApplicationContext()));
		i = 0;
	}

	/**
	 * Declared below addFilters but, as a field initializer, it runs at construction, so the list
	 * exists before onCreate calls addFilters.
	 */
	List<GPUImageFilter> fList = new ArrayList<GPUImageFilter>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_photo);
		Edit_photo = this;
		// The GIF folder is placed on external storage only when that storage is mounted;
		// otherwise a private app directory is used.
		isPresent = android.os.Environment.getExternalStorageState()
				.equals(android.os.Environment.MEDIA_MOUNTED);
		myDialog = new CustomDialogClass(this);
		myDialog.setCancelable(false);
		if (isPresent) {
			destination_gif = new File(
					android.os.Environment.getExternalStorageDirectory() + "/"
							+ getString(R.string.account_name)
							+ "/"+getString(R.string.folder_name)+"_gif");
			// The folder is created on first use so later FileOutputStream calls have a parent
			// directory.
			if (!destination_gif.exists()) {
				destination_gif.mkdirs();
			}
		} else
			destination_gif = getDir(getString(R.string.account_name)
					+ "_"+getString(R.string.folder_name)+"_gif", Context.MODE_PRIVATE);

		main = findViewById(R.id.main);
		imageView = findViewById(R.id.imageview_showimage);
		imageView.setImageBitmap(Constant.startBmp);
		// The photo can be moved and scaled by touch while the frame views stay fixed.
		imageView.setOnTouchListener(new MultiTouchListener());
		
		img_frame = findViewById(R.id.img_frame);
		img_frame_second = findViewById(R.id.img_frame_second);
		// Only the normal frame is visible while editing; the save flow shows the hover frame
		// briefly for the second GIF frame.
		img_frame_second.setVisibility(View.INVISIBLE);
		btdone = findViewById(R.id.btdone);
		bteffect = findViewById(R.id.bteffect);
		btframe = findViewById(R.id.btframe);
		
		main_categoryLens = findViewById(R.id.main_category);
	
		main_category_eyeselect = findViewById(R.id.main_category_eyeselectlist);
		// Sets up the filter list, GPUImage and strip views before the button listeners below can
		// use them.
		effect();
		
		btdone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SaveDialog();
			}
		});

		bteffect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				main_category_eyeselect.setVisibility(View.GONE);
				main_categoryLens.setVisibility(View.GONE);
				// Opening the effect strip hides the frame gallery so only one picker shows at a
				// time.
				if (HsList.getVisibility() == View.GONE) {
					HsList.setVisibility(View.VISIBLE);
					frameGallery.setVisibility(View.GONE);
					// Thumbnails are generated only while the strip is still empty, so reopening
					// it reuses the existing thumbs.
					if (llHsList.getChildCount() < 1)
						new AddEffectThumbs().execute();
				} else {
					HsList.setVisibility(View.GONE);
				}
			}
		});

		btframe.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the frame gallery and hides the filter strip when the gallery opens.
				if (frameGallery.getVisibility() == View.GONE) {
					frameGallery.setVisibility(View.VISIBLE);
					HsList.setVisibility(View.GONE);
				} else {
					frameGallery.setVisibility(View.GONE);
				}
			}
		});

		frameGallery = findViewById(R.id.frameGallery);
		frameGallery.setAdapter(new StickerAdapter(getApplicationContext(),
				Constant.thumbSrc));
		frameGallery
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v,
							final int position, long id) {
						try {
								Handler handler = new Handler();
								// The chosen frame is applied 200 ms after the tap; the Handler
								// was made on the UI thread, so the runnable touches the views
								// there.
								handler.postDelayed(new Runnable() {
									public void run() {
										// Position 0 resets both views to the shared background;
										// positions 1 to 10 load the numbered normal and hover
										// frame pair; any other position changes nothing.
										switch (position) {
										case 0:
											img_frame.setBackgroundDrawable(background);
											img_frame_second.setBackgroundDrawable(background);

											break;
											/////////////////For frame 1
										case 1:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
															  R.drawable.frame_1_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															  R.drawable.frame_1_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
											break;
											/////////////////For frame 2
										case 2:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
															 R.drawable.frame_2_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															R.drawable.frame_2_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
											break;
											//////////////for frame 3
										case 3:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
															 R.drawable.frame_3_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															R.drawable.frame_3_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
										
											break;
											///////////////////////////////for frame 4
										case 4:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
                                                          R.drawable.frame_4_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															R.drawable.frame_4_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
										
											break;
											////////////////////////////////for frame 5
										case 5:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
															  R.drawable.frame_5_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															R.drawable.frame_5_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
										
											break;
											////////////////////////////////for frame 6
										case 6:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
															  R.drawable.frame_6_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															R.drawable.frame_6_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
											
											break;
											////////////////////////////////for frame 7
										case 7:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
															  R.drawable.frame_7_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															R.drawable.frame_7_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
											
											break;
											////////////////////////////////for frame 8
										case 8:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
															  R.drawable.frame_8_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															R.drawable.frame_8_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
											
											break;
											////////////////////////////////for frame 9
										case 9:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
															 R.drawable.frame_9_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															R.drawable.frame_9_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
											
											break;
											////////////////////////////////for frame 10
										case 10:
											frame_bitmap = BitmapFactory
													.decodeResource(getResources(),
															  R.drawable.frame_10_normal);
											frame_bitmap_Second = BitmapFactory
													.decodeResource(getResources(),
															R.drawable.frame_10_hover);
											img_frame.setBackground(new BitmapDrawable(frame_bitmap));
											img_frame_second.setBackground(new BitmapDrawable(frame_bitmap_Second));
											
											break;
										default:
											break;
										}
									}
								}, 200);
						} catch (Exception e) {
							e.toString();
						}
					}
				});
	}

	/**
	 * Prepares filtering: fills fList, creates the GPUImage used by onclickFilterApply, and brings
	 * the filter strip above the other views.
	 */
	private void effect() {
		addFilters();
		mContext = this;
		mGpuImage = new GPUImage(mContext);

		llHsList = findViewById(R.id.llhsList);
		HsList = findViewById(R.id.hsFilterList);
		HsList.bringToFront();

	}

	/**
	 * Adds the "Original" thumb as the first entry of ivFilterEffect and of the strip, so filter
	 * thumbs that follow start at index 1.
	 */
	public void addDefaultThumb() {
		LinearLayout llouter = new LinearLayout(getApplicationContext());
		llouter.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		llouter.setGravity(Gravity.CENTER);

		int padding = (int) getResources().getDimension(
				R.dimen.effect_thumb_padding);
		int paddingLeft = (int) getResources().getDimension(
				R.dimen.effect_thumb_paddingleft);
		llouter.setPadding(paddingLeft, padding, paddingLeft, padding);

		View choiceView = getLayoutInflater().inflate(R.layout.lay_thumb, null);
		LinearLayout llthumb = choiceView
				.findViewById(R.id.llThumb);
		CircleImageView ivthumb = choiceView
				.findViewById(R.id.ivThumb);
		// The thumb shows a 100 by 100 centre crop of the unfiltered start image.
		ivthumb.setImageBitmap(ThumbnailUtils.extractThumbnail(
				Constant.startBmp, 100, 100));
		TextView tvEffectName = choiceView
				.findViewById(R.id.tvEffectName);
		tvEffectName.setText("Original");

		// Tapping the round image restores the unfiltered start image.
		ivthumb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imageView.setImageBitmap(Constant.startBmp);
			}
		});

		llthumb.setTag(0);
		// The container also gets the filter listener, but that listener starts at index 1 and so
		// ignores this thumb.
		llthumb.setOnClickListener(onclickFilterApply);
		ivFilterEffect.add(llthumb);
		llouter.addView(choiceView);
		hsViewsFilterList.add((FrameLayout) ivthumb.getParent());
		llHsList.addView(llouter);
	}

	/**
	 * Finds the tapped container by identity in ivFilterEffect and applies the matching filter.
	 * For example, tapping the thumb at index 2 sets filterIndex to 1 and applies the second
	 * filter in fList, Amaro.
	 */
	View.OnClickListener onclickFilterApply = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			for (int i = 1; i < ivFilterEffect.size(); i++) {

				if (view == ivFilterEffect.get(i)) {
					filterIndex = i - 1;
					mGpuImage.setFilter(fList.get(filterIndex));
					// The filter is always run on the unedited start image, so choosing another
					// filter replaces the previous one instead of stacking on it.
					mGpuImage.setImage(Constant.startBmp);
					icon = mGpuImage.getBitmapWithFilterApplied();
					imageView.setImageBitmap(icon);
				}
			}
		}

	};

	/**
	 * Builds the save prompt: Yes starts the two-step GIF capture, No leaves the screen (through
	 * an interstitial unless ads are removed), Cancel just closes the prompt.
	 */
	public void SaveDialog() {
		try {
			localDialog = new Dialog(EditPhoto.this);
			localDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			localDialog.setContentView(R.layout.custom_dialog);
			Button btyes = localDialog.findViewById(R.id.btyes);
			Button btno = localDialog.findViewById(R.id.btno);
			Button btcancel = localDialog.findViewById(R.id.btcancel);
			TextView txtmsg = localDialog.findViewById(R.id.txtmsg);
			txtmsg.setText("Would you like to save this image?");

			btyes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					localDialog.dismiss();
					saveViewtoImage();
				}
			});

			btno.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					localDialog.dismiss();
					if (!FastSave.getInstance().getBoolean("REMOVE_ADS"))
						ShowInterstitialAd();
					else
						BackScreen();
				}
			});

			btcancel.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					localDialog.dismiss();
				}
			});
			Window window = localDialog.getWindow();
			window.setLayout(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
			// The dialog is shown only while the activity is not finishing.
			if(!isFinishing())
			localDialog.show();

		} catch (Exception e) {
			e.toString();
		}
	}

	public void saveViewtoImage() {
		new CaptureFirstFrame().execute();
	}

	/**
	 * Renders a view into a new ARGB_8888 bitmap of its size. A view with no measured height is
	 * measured and laid out at the origin first; otherwise it is re-laid out in its current bounds
	 * and drawn at its current width and height.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		if (v.getMeasuredHeight() <= 0) {

			v.measure(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			// Drawing straight into the canvas captures the current visibility of child views, so
			// a frame swap just made is included without waiting for a screen redraw.
			v.draw(c);
			return b;

		} else {
			Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
			return b;
		}
	}

	/**
	 * Encodes the bitmaps list, in order, as one animated GIF in memory; bitmaps must be filled
	 * before the call, as CaptureSecondFrameAndSave does with the normal frame first and the hover
	 * frame second.
	 */
	public byte[] generateGIF() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		AnimatedGifEncoder encoder = new AnimatedGifEncoder();
		encoder.start(bos);
		for (Bitmap bitmap : bitmaps) {
			encoder.addFrame(bitmap);
		}
		encoder.finish();
		return bos.toByteArray();
	}

	/**
	 * Copies the tempgif.GIF asset to <destination_gif>/<fileName_save>.gif in 1024-byte chunks
	 * until read returns no more bytes; failures are only printed, so the caller carries on.
	 */
	protected void copyTempGif(String fileName_save) {
		try {
			File destinationFile = new File(destination_gif + "/"
					+ fileName_save + ".gif");
			// input and output, closed when the copy ends or fails
			try (InputStream in = getAssets().open("tempgif.GIF");
					OutputStream out = new FileOutputStream(destinationFile)) {
				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			}
			System.out.println("File copied.");
		} catch (FileNotFoundException ex) {
			// The GIF's own write below fails the same way, and the editor then says so.
			System.out.println(ex.getMessage() + " in the specified directory.");
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Interstitial and its request, created by LoadAd; ShowInterstitialAd treats a null ad as not
	 * loaded.
	 */
	InterstitialAd admob_interstitial;
	AdRequest interstitial_adRequest;

	@Override
	public void onResume() {
		try {
			super.onResume();        // Always call the superclass method first
			// The static activity reference is refreshed on each resume before the consent flow,
			// which receives it.
			activity=this;
           		AdMobConsent();
		} catch (Exception e) {
			e.toString();
		}
	}

	/**
	 * Loads an ad only when ads are not removed and the device is online; an EEA user without
	 * stored consent is sent to the consent process instead.
	 */
	private void AdMobConsent() {
		if (!FastSave.getInstance().getBoolean("REMOVE_ADS")) {
			if (eu_consent_Class.isOnline(this)) {
				if (FastSave.getInstance().getBoolean("EEA_USER")) {
					if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET")) {
						LoadAd();
					} else {
						eu_consent_Class.DoConsentProcess(this, activity);
					}
				} else {
					LoadAd();
				}
			}
		}
	}
	/**
	 * Builds the ad request, adding the "npa" = "1" extra when non-personalized ads are chosen,
	 * then starts loading the interstitial.
	 */
	private void LoadAd() {
		try {

			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS"))
				interstitial_adRequest = new AdRequest.Builder()
						.addNetworkExtrasBundle(AdMobAdapter.class, extras)
						.build();
			else
				interstitial_adRequest = new AdRequest.Builder().build();
			admob_interstitial = new InterstitialAd(this);
			admob_interstitial.setAdUnitId(eu_consent_Helper.admob_interstial_ad_id);
			admob_interstitial.loadAd(interstitial_adRequest);
			// Closing the ad ends the screen, so an ad shown from the No button still leads back.
			admob_interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}

				@Override
				public void onAdLoaded() {

				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					BackScreen();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// The dialog's "No" button finishes the activity; finishing here would keep the dialog from showing
		SaveDialog();
	}

	/**
	 * Shows the interstitial only when it has finished loading; in every other case the screen
	 * closes at once.
	 */
	private void ShowInterstitialAd() {
		if (admob_interstitial != null) {
			if (admob_interstitial.isLoaded()) {
				admob_interstitial.show();
			} else {
				BackScreen();
			}
		} else {
			BackScreen();
		}
	}

	/**
	 * Ends the activity with no exit animation.
	 */
	private void BackScreen() {
		finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * Second half of the save: captures the layout with the hover frame, encodes both frames into
	 * a timestamp-named GIF, and returns its path, or null when anything fails.
	 */
	class CaptureSecondFrameAndSave extends
			AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This is the second capture, made on the UI thread after the first task swapped in
			// the hover frame.
			finalbit = loadBitmapFromView(main);
		}

		@Override
		protected String doInBackground(String... f_url) {
			try {
				// The previous save's second frame is recycled before being replaced.
				if (bit_second != null) {
					bit_second.recycle();
					bit_second = null;
				}
				
				bit_second = Bitmap
						.createScaledBitmap(finalbit, finalbit.getWidth(),
								finalbit.getHeight(), true);
				// The GIF is named after the current time in milliseconds.
				fileName_gif = String.valueOf(Calendar.getInstance()
						.getTimeInMillis());
				// The asset copy is written first; the FileOutputStream below opens the same path
				// and replaces its contents with the encoded GIF.
				copyTempGif(fileName_gif);
				
				bitmaps = new ArrayList<Bitmap>();
				// Frame order in the GIF: the normal-frame capture first, then the hover-frame
				// capture.
				bitmaps.add(bit);
				bitmaps.add(bit_second);
				try {
					Constant.savedPath = destination_gif + "/" + fileName_gif
							+ ".gif";
					FileOutputStream fos = new FileOutputStream(
							Constant.savedPath);
					try {
						fos.write(generateGIF());
					} finally {
						// The stream is closed in finally so a failed write still releases the
						// file.
						fos.close();
					}
					return Constant.savedPath;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				Log.e("Error: ", e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// This dismisses the progress dialog created in
			// CaptureFirstFrame.onPreExecute; this task is only started from that task.
			progressDialog.dismiss();
			// Without a written GIF the editor stays, with the normal frame shown again.
			if (file_url == null) {
				img_frame.setVisibility(View.VISIBLE);
				img_frame_second.setVisibility(View.INVISIBLE);
				Toast.makeText(getApplicationContext(), "The image could not be saved",
						Toast.LENGTH_LONG).show();
				return;
			}
			// On success the result screen opens and this editor is closed.
			Intent intent = new Intent(getApplicationContext(), FinalPage.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * First half of the save: shows a progress dialog, captures the layout with the normal frame,
	 * and keeps that capture in the static bit field.
	 */
	class CaptureFirstFrame extends
			AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(EditPhoto.this, "", "", true);
			// The first frame of the edited image is captured here on the UI thread.
			finalbit = loadBitmapFromView(main);
		}

		/**
		 * Keeps the first frame of the edited image in a background thread
		 * */
		@Override
		protected String doInBackground(String... f_url) {
			try {
				// The previous save's first frame is recycled before being replaced.
				if (bit != null) {
					bit.recycle();
					bit = null;
				}
				
				bit = Bitmap
						.createScaledBitmap(finalbit, finalbit.getWidth(),
								finalbit.getHeight(), true);
			} catch (Exception e) {
				Log.e("Error: ", e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// Swapping to the hover frame before starting the next task makes its onPreExecute
			// capture the second look of the picture.
			img_frame.setVisibility(View.INVISIBLE);
			img_frame_second.setVisibility(View.VISIBLE);
			new CaptureSecondFrameAndSave().execute();
		}

	}

	/**
	 * Fills the filter strip: the "Original" thumb is added on the UI thread first, then each
	 * filter's result on a 100 by 100 thumbnail arrives through response_listener and is added as
	 * one more thumb.
	 */
	private class AddEffectThumbs extends AsyncTask<Void, Void, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A fresh list makes the "Original" thumb index 0, which onclickFilterApply's index
			// offset depends on.
			ivFilterEffect = new ArrayList<LinearLayout>();
			addDefaultThumb();
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			Bitmap thumbImage = ThumbnailUtils.extractThumbnail(Constant.startBmp,
					100, 100);
			// The results arrive through response_listener, one per filter in fList.
			GPUImage.getBitmapForMultipleFilters(thumbImage, fList,
					response_listener);
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Resets the label counter after the filter run.
			i = 0;
		}

		GPUImage.ResponseListener<Bitmap> response_listener = new GPUImage.ResponseListener<Bitmap>() {

			@Override
			public void response(final Bitmap item) {

				// Each result is turned into a view on the UI thread, since this callback comes
				// from the background work.
				if (addEffectThumbsAsync) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							LinearLayout llouter = new LinearLayout(
									getApplicationContext());
							llouter.setLayoutParams(new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.MATCH_PARENT));
							llouter.setGravity(Gravity.CENTER);

							int padding = (int) getResources().getDimension(
									R.dimen.effect_thumb_padding);
							int paddingLeft = (int) getResources().getDimension(
									R.dimen.effect_thumb_paddingleft);
							llouter.setPadding(paddingLeft, padding, paddingLeft,
									padding);

							View choiceView = getLayoutInflater().inflate(
									R.layout.lay_thumb, null);
							LinearLayout llthumb = choiceView
									.findViewById(R.id.llThumb);
							CircleImageView ivthumb = choiceView
									.findViewById(R.id.ivThumb);
							ivthumb.setImageBitmap(item);

							TextView tvEffectName = choiceView
									.findViewById(R.id.tvEffectName);
							// The label is chosen by arrival count, not by the filter itself. The
							// first result gets "1977" and tag 1; tapping it reaches index 1 in
							// ivFilterEffect, so onclickFilterApply applies fList entry 0,
							// IF1977Filter.
							tvEffectName.setText(thumbName[i]);
							i++;

							llthumb.setTag(i);
							llthumb.setOnClickListener(onclickFilterApply);

							// The gate is checked again inside the runnable because it runs later,
							// after the posting check.
							if (addEffectThumbsAsync) {
								ivFilterEffect.add(llthumb);
								llouter.addView(choiceView);
								hsViewsFilterList.add((FrameLayout) ivthumb
										.getParent());
								llHsList.addView(llouter);
							}
						}
					});
				}
			}
		};
	}
}
