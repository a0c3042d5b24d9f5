/*
 * Shows sectioned text read from Excel workbooks in the app's assets, one section at a time, with
 * language columns the user can hide. init builds a katamarsReaders for the current day on an io
 * thread, picks the index workbook from the type extra and that day's name, and parses it into
 * items; back on the main thread the section titles fill the spinner. Each spinner selection,
 * whether from a tap, a fling or a restored conversion choice, calls loadSectionAsync. loadSectionAsync runs
 * readData off the main thread to fill kholagyContentLa7n from a section workbook or from reading
 * lists held by kat, then builds a KholagAdapter for the list. The checkboxes change static
 * language flags and the sary switch, then call update, which rebuilds the adapter from content
 * already loaded without reading files again. readData looks up items by spinner position and
 * reads kat, so selections only work once init's background step has finished.
 */
package com.app.evrevik;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.app.evrevik.Adapters.ExpandableListAdapter;
import com.app.evrevik.Adapters.KholagAdapter;
import com.app.evrevik.KholgayBeans.ApplicationDialogs;
import com.app.evrevik.KholgayBeans.KatamarasNewItem;
import com.app.evrevik.KholgayBeans.KholagyAllow;
import com.app.evrevik.KholgayBeans.KholagyContentLa7n;
import com.app.evrevik.KholgayBeans.KholagyConvert;
import com.app.evrevik.KholgayBeans.khloagyContentItem;
import com.app.evrevik.KholgayBeans.kholagyIndexItem;
import com.app.evrevik.KholgayBeans.kholagyItem;
import com.app.evrevik.Views.NonScrollListView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hieupt.android.standalonescrollbar.StandaloneScrollBar;
import com.hieupt.android.standalonescrollbar.ViewExtensionsKt;
import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class MainActivity_kholagy extends BaseActivity {
	/**
	 * Section index parsed from the typePath workbook by readExcelFileType. It stays null until
	 * init's background callable has run, and every lookup by spinner position reads it.
	 */
	private kholagyItem items;

	/**
	 * Its positions match the indices of items.getKholagyIndexs(), because setSpinner adds titles
	 * in that same order. Every selection change calls loadSectionAsync.
	 */
	Spinner spinner;

	/**
	 * Never updated in place: loadSectionAsync and update build a new adapter each time and set it on
	 * the list.
	 */
	private KholagAdapter kholagAdapter;
	/**
	 * The NonScrollListView inside the NestedScrollView2 that shows the rows of the current
	 * section.
	 */
	private NonScrollListView sectionListView;

	private Typeface faceltr;
	/**
	 * Holds the most recently shown loading dialog. init and loadSectionAsync both assign it, and their
	 * main-thread callbacks dismiss whatever it holds at that moment.
	 */
	private ProgressDialog loadingDialog;

	int[] itemsNum = null;

	/**
	 * Spinner adapter holding the section titles, rebuilt by setSpinner.
	 */
	ArrayAdapter<String> adapterglav;

	/**
	 * Language and sary toggles. Their listeners write the static flags below and then call
	 * update.
	 */
	private CheckBox arabicBox;
	private CheckBox copticBox;
	private CheckBox englishBox;
	private CheckBox arabicCopticBox;
	private CheckBox salwatSarya;
	/**
	 * Content of the selected section. readData and readExcelFile replace it on the io thread;
	 * loadSectionAsync and update read it on the main thread after that step.
	 */
	private KholagyContentLa7n kholagyContentLa7n;

	/**
	 * These flags are static, so they outlive one instance. The new instance started by the
	 * basely/gergory switch keeps the user's language and sary choices. All four languages start
	 * on and sary rows start hidden.
	 */
	private static boolean arabicAva=true, copAva=true ,araCopAva=true,english=true,salwatSary = false;
	/**
	 * readExcelFile resets three of these to false before parsing rows. The Arabic checkbox
	 * listener reads them to decide whether Arabic may be turned off.
	 */
	private boolean foundEnglish,foundArabic,foundCoptic,foundArabicCoptic;

	/**
	 * Column layout of the section workbooks. Column 0 holds the section number on row 0 and the
	 * font id on row 1, and column 1 holds the title on row 0. Columns 3 to 5 carry text and 7 to
	 * 9 the sary variants of that text. No column maps to index 10, so cells there are ignored.
	 */
	private int idAndFontColumn = 0,titleColumn = 1,subTitleColumn=2,arabicColumn=3,arabicCopticColumn=4,coptiColumn=5,subTitleSaryColumn=6,arabicSaryColumn=7,arabicCopticSaryColumn=8,coptiSaryColumn=9,englishColumn=11;
	/**
	 * Set from the "type" intent extra: "basely", "gergory", "hamal" or "all". It is null when the
	 * extra is absent, and init checks for that.
	 */
	private String type="";
	/**
	 * specialData marks content built from string lists held by kat. katamarasExcelSpecialData
	 * marks content built from KatamarasNewItem entries. isSanaksar is set only for the 932 and
	 * 933 sections. loadSectionAsync picks the adapter mode from these flags.
	 */
	private boolean specialData=false,katamarasExcelSpecialData=false,isSanaksar=false;
	/**
	 * Asset path of the index workbook. onCreate gives a default per type, and init may overwrite
	 * it from the day name.
	 */
	private String typePath = "";


	// swipe right or left
	private GestureDetector gestureDetector2;
	/**
	 * Horizontal travel in pixels that a fling must exceed to change section.
	 */
	private static final int SWIPE_MIN_DISTANCE = 250;
	/**
	 * Largest vertical drift in pixels that still counts as a horizontal swipe.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 250;
	/**
	 * Minimum horizontal fling speed, in pixels per second as GestureDetector reports it.
	 */
	private static final int SWIPE_THRESHOLD_VELOCITY = 500;
	/**
	 * Created inside init's background callable. readData reads its day and reading lists, so
	 * readData must not run before init.
	 */
	private katamarsReaders kat;
	/**
	 * Its label and target depend on type. For basely and gergory it reopens the same section in
	 * the other variant; for hamal it opens AgpyaActivity.
	 */
	private Button gergoryBasilyConvertor;
	/**
	 * Wires the views, chooses the default index path and button role from type, and starts init.
	 * Spinner selection begins loading content only once init has set the spinner adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this activity is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_kholagy);

		type = getIntent().getStringExtra("type");
		gergoryBasilyConvertor = findViewById(R.id.btn_gergory_basily);
		CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
		collapsingToolbarLayout.setTitle(getString(R.string.t_kholagy));

		// dispatchTouchEvent feeds this detector, so flings are recognised anywhere on the screen.
		gestureDetector2 = new GestureDetector(new SwipeDetector());

		NestedScrollView2 box = findViewById(R.id.v_nested);
		StandaloneScrollBar scrollbar = findViewById(R.id.scrollbar);
		// Ties the standalone scrollbar to the nested scroll view that holds the list.
		ViewExtensionsKt.attachTo(scrollbar, box);

		// Opens MainActivity_dallal. init makes this button visible only on two day names.
		Button goDallal = findViewById(R.id.btn_go_dallal);
		goDallal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity_kholagy.this, MainActivity_dallal.class);
				startActivity(intent);
			}
		});

		Button slide_me = findViewById(R.id.btn_slide);
		final SimpleSideDrawer mNav = new SimpleSideDrawer(this);
		mNav.setLeftBehindContentView(R.layout.left_menu_ex);
		slide_me.setVisibility(View.VISIBLE);

		final ExpandableListView lvExp = findViewById(R.id.lvExp);
		// Fills Slider's static header and child lists, which must happen before the adapter below
		// is built from them.
		Slider.prepareListData(this);


		ExpandableListAdapter listAdapter = new ExpandableListAdapter(this,this,Slider.listDataHeader, Slider.listDataChild);
		lvExp.setAdapter(listAdapter);


		slide_me.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mNav.toggleLeftDrawer();
			}
		});

		// Default index per type. init replaces it when kat.eidName matches one of its day names.
		// On any other day the *_basic.xls file chosen here stays in use.
		if("basely".equals(type)){
			typePath = "kholagy/basely_basic.xls";
			gergoryBasilyConvertor.setVisibility(View.VISIBLE);
			gergoryBasilyConvertor.setText(R.string.gergory);
		}else if("gergory".equals(type)){
			typePath = "kholagy/gergory_basic.xls";
			gergoryBasilyConvertor.setVisibility(View.VISIBLE);
			gergoryBasilyConvertor.setText(R.string.basily);
		}else if("hamal".equals(type)){
			typePath = "kholagy/hamal_basic.xls";
			gergoryBasilyConvertor.setVisibility(View.VISIBLE);
			gergoryBasilyConvertor.setEnabled(true);
			gergoryBasilyConvertor.setText(R.string.title_activity_agbya);
			gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_enabled);
			gergoryBasilyConvertor.setTextColor(Color.parseColor("#ff0000"));
		}else if("all".equals(type)){
			// For "all" the index file name comes straight from the intent, and init repeats this
			// same assignment.
			typePath = "kholagy/"+getIntent().getStringExtra("eid_index_file_name");
		}
		// For basely/gergory, stores the selected section's first four id characters plus ".xls"
		// in app, restarts this activity with the other type and finishes this one. For example,
		// an id "4105AB" is stored as "4105.xls", and the new instance's init selects the section
		// whose id also starts with "4105".
		gergoryBasilyConvertor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				KholagyConvert kc = new KholagyConvert();
				if("basely".equals(type)){
					kc.setConverttoType("gergory");
					kc.setFilename(items.getKholagyIndexs().get(spinner.getSelectedItemPosition()).getId().substring(0, 4) + ".xls");
					app.setKholagyConvert(kc);
					Intent intent = new Intent(MainActivity_kholagy.this, MainActivity_kholagy.class);
					intent.putExtra("type", "gergory");
					startActivity(intent);
					finish();
				}else if("gergory".equals(type)){
					kc.setConverttoType("basely");
					kc.setFilename(items.getKholagyIndexs().get(spinner.getSelectedItemPosition()).getId().substring(0, 4) + ".xls");
					app.setKholagyConvert(kc);
					Intent intent = new Intent(MainActivity_kholagy.this, MainActivity_kholagy.class);
					intent.putExtra("type", "basely");
					startActivity(intent);
					finish();
				}else if("hamal".equals(type)){
					Intent intent = new Intent(MainActivity_kholagy.this, AgpyaActivity.class);
					intent.putExtra("type", "agypa");
					startActivity(intent);
				}
			}
		});
		// Sets a static flag on KholagyAllow before any content is loaded.
		KholagyAllow.setAllowSary(true);
		spinner = findViewById(R.id.spinner11);
		sectionListView = findViewById(R.id.liss1);
		sectionListView.setDivider(null);
		sectionListView.setClickable(false);
		gestureDetector2 = new GestureDetector(new SwipeDetector());
		// init is asynchronous, so the listener below is registered before the spinner gets an
		// adapter. Setting that adapter later leads to the first selection, which loads section 0.
		init();
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Also runs for selections made by code: swipes and the conversion restore in
					// init.
					loadSectionAsync();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		arabicBox = findViewById(R.id.radio_arabic_kh);
		copticBox = findViewById(R.id.radio_coptic_kh);
		englishBox = findViewById(R.id.radio_english_kh);
		arabicCopticBox = findViewById(R.id.radio_ara_cop_kh);
		salwatSarya = findViewById(R.id.radio_salwat);
		// The flags are static and may come from an earlier instance, so the boxes start from them.
		arabicBox.setChecked(arabicAva);
		copticBox.setChecked(copAva);
		englishBox.setChecked(english);
		arabicCopticBox.setChecked(araCopAva);
		salwatSarya.setChecked(salwatSary);

		// Arabic may be switched off only while some other language stays available. The first
		// guard keeps Arabic on when the other three boxes are disabled and no other language was
		// found. The next two re-check Arabic when the Coptic options are disabled or off. The
		// last refuses when Coptic, Arabic-Coptic and English flags are all off.
		arabicBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 // When no other language exists in this section, Arabic is forced on regardless
                 // of isChecked.
                 if(!foundArabicCoptic&&!foundCoptic&&!foundEnglish
                          &&!copticBox.isEnabled()&&!arabicCopticBox.isEnabled()&&!englishBox.isEnabled()){
                     arabicAva = true;
                     update();
                     return;
                 }else
                if(!arabicCopticBox.isEnabled()&&!copticBox.isChecked()){
                    arabicBox.setChecked(true);
                    return;
                }else if(!copticBox.isEnabled()&&!arabicCopticBox.isEnabled()){
                    arabicBox.setChecked(true);
                    return;
                }
                // Compares the stored flags, not the box states, of the other three languages.
                if (!copAva && !araCopAva &&!english) {
                    Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                    arabicBox.setChecked(true);
                	return;
                }
				arabicAva = isChecked;
                update();
            }
        });

		// Coptic can't be turned off when no other language flag is on. It also can't be turned
		// off when Arabic-Coptic is disabled and Arabic is unchecked, because Coptic would then be
		// the last script shown.
		copticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (!arabicAva && !araCopAva &&!english) {
                    Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                    copticBox.setChecked(true);
					return;
				} else if(!arabicCopticBox.isEnabled()&&!arabicBox.isChecked()){
                    copticBox.setChecked(true);
                    return;
                }
                copAva=isChecked;
				update();
			}
		});

		// Refuses to clear Arabic-Coptic when it is the only language flag still on.
		arabicCopticBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (!copAva && !arabicAva &&!english) {
                    Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                    arabicCopticBox.setChecked(true);
					return;
				}
				araCopAva = isChecked;
				update();
				
			}
		});
		// Refuses to clear English when it is the only language flag still on.
		englishBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (!copAva && !arabicAva &&!araCopAva) {
                    Toast.makeText(getApplicationContext(), R.string.choose_lang, Toast.LENGTH_LONG).show();
                    englishBox.setChecked(true);
					return;
				}
                english = isChecked;
				update();
				
			}
		});
		// No guard: this only decides whether rows marked sary are kept or filtered out when
		// update rebuilds the list.
		salwatSarya.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				salwatSary=isChecked;

				update();
				
			}
		});



	}


/**
 * Runs on an io thread from loadSectionAsync. It picks the content source from the selected index id:
 * prefixes 932, 933, 931, 921, 937, 940 and 925 (three characters) and 7001, 7002 and 7007 (four
 * characters) take readings from kat or SanksarReaders. Any other id reads a section workbook. The
 * ids must have at least four characters for these prefix checks.
 */
public void readData(){
	// Cleared on every call, so only the 932 and 933 branches leave it set.
	isSanaksar = false;
	int pos = spinner.getSelectedItemPosition();
	if (items.getKholagyIndexs().get(pos).getId().substring(0, 3).equals("932")) {
		kholagyContentLa7n = new KholagyContentLa7n();
		ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		khloagyContentItem bookItem = new khloagyContentItem();
		bookItem.setTitleOrComment(true);
		// copticDay is one-based, so it is lowered by one to index the day-name array. copticMonth
		// is passed plus one because getmonthCoptic expects 1 to 13.
		String day = getResources().getStringArray(R.array.arabic_days)[kat.copticDay-1];
		String month = getmonthCoptic((kat.copticMonth+1));
		// Days 1 to 15 use the start message and day 16 onward the end message. For example,
		// copticDay 15 uses start and copticDay 16 uses end.
		if(kat.copticDay<16){
			bookItem.setTitleOrComment(getString(R.string.katamaras_message_start,day, month));
		}else{
			bookItem.setTitleOrComment(getString(R.string.katamaras_message_end,day, month));
		}
		bookList.add(bookItem);
		kholagyContentLa7n.setContent(bookList);
		specialData = true;
		isSanaksar = true;
		katamarasExcelSpecialData = false;
	}else if (items.getKholagyIndexs().get(pos).getId().substring(0, 3).equals("933")) {
		// Builds one title/comment row per string in sayer. setContent inside the loop hands over
		// the same list each time, so the list that counts is the final one. If sayer is empty,
		// content stays null.
		SanksarReaders sankasr = new SanksarReaders(this,true);
		kholagyContentLa7n = new KholagyContentLa7n();
		ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		for (int i = 0; i < sankasr.sayer.size(); i++) {
			khloagyContentItem bookItem = new khloagyContentItem();
			bookItem.setTitleOrComment(true);
			bookItem.setTitleOrComment(sankasr.sayer.get(i));
			bookList.add(bookItem);
			kholagyContentLa7n.setContent(bookList);
			specialData = true;
			isSanaksar = true;
			katamarasExcelSpecialData = false;
		}

		  
	   }else if (items.getKholagyIndexs().get(pos).getId().substring(0, 3).equals("931")) {
		   kholagyContentLa7n = new KholagyContentLa7n();
		   ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		   // The structured path applies only when kat read the new Excel readings,
		   // isReadSoomKeber holds and a day record exists. It takes the font from that day and
		   // adds a single KatamarasNewItem. If the item is null, nothing is set, content stays
		   // null, and loadSectionAsync shows an empty list.
		   if(kat.isNewKatamarasFromExcel&&kat.isReadSoomKeber&&kat.katamarasDay!=null){
			   katamarasExcelSpecialData=true;
			   kholagyContentLa7n.setFontID(kat.katamarasDay.getFontID());
			   KatamarasNewItem ebraksis = kat.katamarasDay.getEbraksis();
			   if(ebraksis!=null){
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setKatamarasNewItem(ebraksis);
				   bookList.add(bookItem);

				   kholagyContentLa7n.setContent(bookList);
				   return;
			   }
		   }else {
			   // Fallback path: each string becomes a title/comment row, and specialData tells
			   // loadSectionAsync to show all languages without sary filtering.
			   for (int i = 0; i < kat.abraksisData.size(); i++) {
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setTitleOrComment(true);
				   bookItem.setTitleOrComment(kat.abraksisData.get(i));
				   bookList.add(bookItem);
				   kholagyContentLa7n.setContent(bookList);
				   specialData = true;
					katamarasExcelSpecialData = false;
			   }
		   }
	   }else if (items.getKholagyIndexs().get(pos).getId().substring(0, 4).equals("7001")) {
		   kholagyContentLa7n = new KholagyContentLa7n();
		   ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		   for (int i = 0; i < kat.ashyaData.size(); i++) {
			   khloagyContentItem bookItem = new khloagyContentItem();
			   bookItem.setTitleOrComment(true);
			   bookItem.setTitleOrComment(kat.ashyaData.get(i));
			   bookList.add(bookItem);
			   kholagyContentLa7n.setContent(bookList);
			   specialData = true;
				katamarasExcelSpecialData = false;
		   }
	   }else if (items.getKholagyIndexs().get(pos).getId().substring(0, 4).equals("7002")) {
		   kholagyContentLa7n = new KholagyContentLa7n();
		   ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		   for (int i = 0; i < kat.bakrData.size(); i++) {
			   khloagyContentItem bookItem = new khloagyContentItem();
			   bookItem.setTitleOrComment(true);
			   bookItem.setTitleOrComment(kat.bakrData.get(i));
			   bookList.add(bookItem);
			   kholagyContentLa7n.setContent(bookList);
			   specialData = true;
				katamarasExcelSpecialData = false;
		   }
	   }else if (items.getKholagyIndexs().get(pos).getId().substring(0, 3).equals("921")) {
		   kholagyContentLa7n = new KholagyContentLa7n();
		   ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		   // Same structured-or-list choice as the 931 branch, using the Boles reading.
		   if(kat.isNewKatamarasFromExcel&&kat.isReadSoomKeber&&kat.katamarasDay!=null){
			   katamarasExcelSpecialData=true;
			   kholagyContentLa7n.setFontID(kat.katamarasDay.getFontID());
			   KatamarasNewItem boles = kat.katamarasDay.getBoles();
			   if(boles!=null){
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setKatamarasNewItem(boles);
				   bookList.add(bookItem);

				   kholagyContentLa7n.setContent(bookList);
				   return;
			   }
		   }else {
			   for (int i = 0; i < kat.bolesData.size(); i++) {
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setTitleOrComment(true);
				   bookItem.setTitleOrComment(kat.bolesData.get(i));
				   bookList.add(bookItem);
				   kholagyContentLa7n.setContent(bookList);
				   specialData = true;
					katamarasExcelSpecialData = false;
			   }
		   }
	   } else if (items.getKholagyIndexs().get(pos).getId().substring(0, 3).equals("937")) {
		   kholagyContentLa7n = new KholagyContentLa7n();
		   ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		   // Unlike the other structured branches, this one can add two items, the introduction
		   // and the psalm, either of which may be missing. It sets the content even when both are
		   // null, which gives an empty list.
		   if(kat.isNewKatamarasFromExcel&&kat.isReadSoomKeber&&kat.katamarasDay!=null){
			   katamarasExcelSpecialData=true;
			   kholagyContentLa7n.setFontID(kat.katamarasDay.getFontID());
			   KatamarasNewItem kodasBibleInto = kat.katamarasDay.getKodasBibleInto();
			   if(kodasBibleInto!=null){
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setKatamarasNewItem(kodasBibleInto);
				   bookList.add(bookItem);

			   }
			   KatamarasNewItem kodasMzmor = kat.katamarasDay.getKodasMzmor();
			   if(kodasMzmor!=null) {
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setKatamarasNewItem(kodasMzmor);
				   bookList.add(bookItem);
			   }
				   kholagyContentLa7n.setContent(bookList);
				   return;
		   }else {
			   for (int i = 0; i < kat.mzmorKodas.size(); i++) {
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setTitleOrComment(true);
				   bookItem.setTitleOrComment(kat.mzmorKodas.get(i));
				   bookList.add(bookItem);
				   kholagyContentLa7n.setContent(bookList);
				   specialData = true;
				   katamarasExcelSpecialData = false;
			   }
		   }
	   }else if (items.getKholagyIndexs().get(pos).getId().substring(0, 3).equals("940")) {
		   kholagyContentLa7n = new KholagyContentLa7n();
		   ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		   // Same structured-or-list choice as the 931 branch; the list fallback uses
		   // kat.engelKodaswithoutMzmor.
		   if(kat.isNewKatamarasFromExcel&&kat.isReadSoomKeber&&kat.katamarasDay!=null){
			   katamarasExcelSpecialData=true;
			   kholagyContentLa7n.setFontID(kat.katamarasDay.getFontID());
			   KatamarasNewItem kodasBible = kat.katamarasDay.getKodasBible();
			   if(kodasBible!=null){
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setKatamarasNewItem(kodasBible);
				   bookList.add(bookItem);
				   kholagyContentLa7n.setContent(bookList);
				   return;
			   }
		   }else {

			   for (int i = 0; i < kat.engelKodaswithoutMzmor.size(); i++) {
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setTitleOrComment(true);
				   bookItem.setTitleOrComment(kat.engelKodaswithoutMzmor.get(i));
				   bookList.add(bookItem);
				   kholagyContentLa7n.setContent(bookList);
				   specialData = true;
					katamarasExcelSpecialData = false;
			   }
		   }
	   }else if (items.getKholagyIndexs().get(pos).getId().substring(0, 3).equals("925")) {
		   kholagyContentLa7n = new KholagyContentLa7n();
		   ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		   // Same structured-or-list choice as the 931 branch, using the Kathelekon reading.
		   if(kat.isNewKatamarasFromExcel&&kat.isReadSoomKeber&&kat.katamarasDay!=null){
			   katamarasExcelSpecialData=true;
			   kholagyContentLa7n.setFontID(kat.katamarasDay.getFontID());
			   KatamarasNewItem kathelekon = kat.katamarasDay.getKathelekon();
			   if(kathelekon!=null){
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setKatamarasNewItem(kathelekon);
				   bookList.add(bookItem);

				   kholagyContentLa7n.setContent(bookList);
				   return;
			   }
		   }else {
			   for (int i = 0; i < kat.kaselikonData.size(); i++) {
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setTitleOrComment(true);
				   bookItem.setTitleOrComment(kat.kaselikonData.get(i));
				   bookList.add(bookItem);
				   kholagyContentLa7n.setContent(bookList);
				   specialData = true;
				   katamarasExcelSpecialData = false;
			   }
		   }
	   }
        else if (items.getKholagyIndexs().get(pos).getId().substring(0, 4).equals("7007")) {
		   kholagyContentLa7n = new KholagyContentLa7n();
		   ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
		   // Adds one row per prophecy. Every row is marked as a prophecy, and only the first is
		   // marked as the first. Three prophecies give the first-flags true, false, false. A null
		   // or empty list leaves content null.
		   if(kat.isNewKatamarasFromExcel&&kat.isReadSoomKeber&&kat.katamarasDay!=null){
			   katamarasExcelSpecialData=true;
			   kholagyContentLa7n.setFontID(kat.katamarasDay.getFontID());
			   ArrayList<KatamarasNewItem> nbwat = kat.katamarasDay.getNbwat();
			   if(nbwat!=null&&nbwat.size()>0){
				   for (int i = 0; i < nbwat.size(); i++) {
					   khloagyContentItem bookItem = new khloagyContentItem();
					   if(i==0){
					   	bookItem.setNbwat(true);
					   	bookItem.setFirstNbwah(true);
					   }else {
						   bookItem.setNbwat(true);
						   bookItem.setFirstNbwah(false);
					   }
					   bookItem.setKatamarasNewItem(nbwat.get(i));
					   bookList.add(bookItem);
				   }
				   kholagyContentLa7n.setContent(bookList);
				   return;
			   }
		   }else {
			   for (int i = 0; i < kat.nabwoatData.size(); i++) {
				   khloagyContentItem bookItem = new khloagyContentItem();
				   bookItem.setTitleOrComment(true);
				   bookItem.setTitleOrComment(kat.nabwoatData.get(i));
				   bookList.add(bookItem);
				   kholagyContentLa7n.setContent(bookList);
				   specialData = true;
				   katamarasExcelSpecialData = false;
			   }
		   }
	   }
	   else {
		  // Regular section: the last two id characters are dropped to get the workbook name. For
		  // example, id "120301" gives stem "1203", and readExcelFile opens "1203.xls" from the
		  // folder its numeric value selects.
		  specialData = false;
		  katamarasExcelSpecialData = false;
		  String eid = items.getKholagyIndexs().get(pos).getId();
		  String fileName = eid.substring(0, eid.length() - 2);
		  readExcelFile(fileName, getApplicationContext(), fileName + ".xls",false);
	   }

 }
	/**
	 * Shows a loading dialog and, on an io thread, builds kat, chooses typePath and parses the
	 * index into items. Back on the main thread it fills the spinner, restores a pending
	 * basely/gergory conversion and adjusts the buttons for the day.
	 */
	private void init(){

		loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));
		// katamarsReaders and the workbook parsing run off the main thread; all view changes wait
		// for the subscribe callback.
		Observable.fromCallable(()->{
			kat = new katamarsReaders(this,true);
			Log.d("orso", "Eiiiiiiiiiiid=" + kat.eidName);

			// Without a type, no index is read and items keeps its earlier value.
			if(type==null){
				return false;
			}
			if(type.equals("all")){
				typePath = "kholagy/"+getIntent().getStringExtra("eid_index_file_name");
			}else{
				// Each branch maps one day name to a base path per type and then appends ".xls".
				// Several day names share files, for example nayrooz_sun_after reuses the
				// basely/gergory nayrouz_sun files but has its own hamal file. The paths are used
				// exactly as written to open assets, including the alternating basely_/basily_
				// prefixes.
				if(kat.eidName.equals("nayrooz_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_nayrouz_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_nayrouz_sun";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_nayrouz_sun";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("nayrooz_sun_after")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_nayrouz_sun_after";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_nayrouz_sun";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_nayrouz_sun";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("nayrooz")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_nayrouz";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_nayrouz";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_nayrouz";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("nayrooz_after")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_nayrouz_after";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_nayrouz";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_nayrouz";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("29")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_29";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_29";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_29";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("29_sun_1")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_29_sun_1";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_29_sun_1";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_29_sun_1";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("29_sun_2")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_29_sun_2";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_29_sun_2";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_29_sun_2";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("elSaleb")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_salib";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_salib";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_salib";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("elSaleb_after")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_salib_after";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_salib";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_salib";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("Kabir_Sun_refaa")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_Sun_refaa";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_Sun_refaa";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_Sun_refaa";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("Sabt_azzr")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_sabt_laazer";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_sabt_laazer";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_sabt_laazer";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.contains("sabt_farah")){
					Log.d("Orso", "Inside=" + kat.eidName);
					//get the hour 17 or 5 PM
					int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
					if(hour>=17 && !kat.eidName.equals("sabt_farah_Fri")){
						Log.d("Orso", "Inside2=" + kat.eidName);
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_kyama";
						}else if(type.equals("basely")){
							typePath = "kholagy/basily_kyama";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_kyama";
						}
						typePath = typePath + ".xls";

					}else{
						Log.d("Orso", "Inside1=" + kat.eidName);
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_sabt_el_farah";
						}else if(type.equals("basely")){
							typePath = "kholagy/basely_sabt_el_farah";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_sabt_el_farah";
						}
						typePath = typePath + ".xls";
					}
				}else if(kat.eidName.equals("kyama")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_kyama";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_kyama";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_kyama";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("masr_before_soud")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Masr_before_soud";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_Masr_before_soud";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Masr_before_soud";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("before_soud")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_before_soud";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_before_soud";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_before_soud";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("soud")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_soud";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_soud";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_soud";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("jesus_inside_egypt_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Masr_Sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Masr_sun";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Masr_sun";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("jesus_inside_egypt")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Masr_days";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Masr";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Masr";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("masr_before_helol")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Masr_before_helol";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_Masr_before_helol";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Masr_before_helol";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("before_helol")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_before_helol";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_before_helol";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_before_helol";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("helol")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_helol";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_helol";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_helol";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("eid_rosol_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_3id_rosol_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_3id_rosol_sun";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_3id_rosol_sun";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("eid_rosol_days")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_3id_rosol_days";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_3id_rosol_days";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_3id_rosol_days";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("rosol_sat")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_rosol_sat";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_rosol_sat";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_rosol_sat";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("rosol_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_rosol_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_rosol_sun";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_rosol_sun";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("rosol_days")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_rosol_days";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_rosol_days";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_rosol_days";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("rosol_sat_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_rosol_sat_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_rosol_sat_sun";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_rosol_sat_sun";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("rosol_others")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_rosol_others";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_rosol_others";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_rosol_others";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("rosol_soom")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_rosol";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_rosol";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_rosol";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("sanwy_sun_1")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_sanawy_sun_1";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_sanawy_sun_1";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_sanawy_sun_1";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("sanwy_sun_2")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_sanawy_sun_2";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_sanawy_sun_2";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_sanawy_sun_2";
					}
					typePath = typePath + ".xls";
				}

				else if(kat.eidName.equals("sanwy_sat")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_sanawy_sat";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_sanawy_sat";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_sanawy_sat";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("sanwy_sat_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_sanawy_sat_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_sanawy_sat_sun";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_sanawy_sat_sun";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("sanwy_days2_fetar")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_days2_Fatar";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_sanawy_others";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_sanawy_others";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("sanwy_others")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_sanawy_others";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_sanawy_others";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_sanawy_others";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("hator_soom_melad_sat")){
					// On these three Hator days the hamal type reuses the sanawy hamal files,
					// while basely and gergory use the hatour files.
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_sanawy_sat";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_hatour_sat";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_hatour_sat";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("hator_soom_melad_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_sanawy_sun_2";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_hatour_sun";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_hatour_sun";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("hator_soom_melad_others")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_sanawy_others";
					}else if(type.equals("basely")){
						typePath = "kholagy/basily_hatour_others";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_hatour_others";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_sat_1")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Sat_1";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Ayam_1";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Ayam_1";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_sat_2")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Sat_2";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Ayam_2";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Ayam_2";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_sat_3")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Sat_3";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Ayam_3";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Ayam_3";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_sat_4")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Sat_4";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Ayam_4";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Ayam_4";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_sun_1")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Sun_1";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Sun_1";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Sun_1";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_sun_2")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Sun_2";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Sun_2";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Sun_2";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_sun_3")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Sun_3";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Sun_3";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Sun_3";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_sun_4")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Sun_4";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Sun_4";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Sun_4";
					}
					typePath = typePath + ".xls";
				}
				// Ayam
				else if(kat.eidName.equals("kiak_ayam_1")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Ayam_1";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Ayam_1";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Ayam_1";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_ayam_2")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Ayam_2";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Ayam_2";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Ayam_2";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_ayam_3")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Ayam_3";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Ayam_3";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Ayam_3";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("kiak_ayam_4")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kiak_Ayam_4";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kiak_Ayam_4";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kiak_Ayam_4";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("eid_melad")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_basic_milad";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_milad";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_milad";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("eid_tagali")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_tagali";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_tagali";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_tagali";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("soom_stmary_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/st_mary_hamal_sanawy_sun_2";
					}else if(type.equals("basely")){
						typePath = "kholagy/st_mary_basily_sanawy_sun_2";
					}else if(type.equals("gergory")){
						typePath = "kholagy/st_mary_gergory_sanawy_sun_2";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("soom_stmary_sat")){
					if(type.equals("hamal")){
						typePath = "kholagy/st_mary_hamal_sanawy_sat";
					}else if(type.equals("basely")){
						typePath = "kholagy/st_mary_basily_sanawy_sat";
					}else if(type.equals("gergory")){
						typePath = "kholagy/st_mary_gergory_sanawy_sat";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("soom_stmary")){
					if(type.equals("hamal")){
						typePath = "kholagy/st_mary_hamal_others";
					}else if(type.equals("basely")){
						typePath = "kholagy/st_mary_basily_sanawy_others";
					}else if(type.equals("gergory")){
						typePath = "kholagy/st_mary_gergory_sanawy_others";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("eid_melad_after")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_basic_milad_after";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_milad";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_milad";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("barmoon_melad")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_baramon_milad_ayam";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_baramon_milad";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_baramon_milad";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("barmoon_melad_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_baramon_milad_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_baramon_milad";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_baramon_milad";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("barmoon_melad_lastday")){
					// From 17:00 the feast file is used instead of the paramoun one, unless
					// kat.after5 is true. For example, hour 17 with after5 false gives
					// basic_milad; after5 true keeps the paramoun file at any hour.
					int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
					if(hour>=17 && !kat.after5){
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_basic_milad";
						}else if(type.equals("basely")){
							typePath = "kholagy/basely_basic_milad";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_basic_milad";
						}
						typePath = typePath + ".xls";
					}else{
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_baramon_milad_ayam";
						}else if(type.equals("basely")){
							typePath = "kholagy/basely_basic_baramon_milad";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_basic_baramon_milad";
						}
						typePath = typePath + ".xls";
					}
				}
				else if(kat.eidName.equals("barmoon_melad_sat")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_baramon_milad_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_baramon_milad";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_baramon_milad";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("barmoon_melad_lastday_sun")){
					int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
					if(hour>=17 && !kat.after5){
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_basic_milad";
						}else if(type.equals("basely")){
							typePath = "kholagy/basely_basic_milad";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_basic_milad";
						}
						typePath = typePath + ".xls";
					}else{
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_baramon_milad_sun";
						}else if(type.equals("basely")){
							typePath = "kholagy/basely_basic_baramon_milad";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_basic_baramon_milad";
						}
						typePath = typePath + ".xls";
					}
				}else if(kat.eidName.equals("soom_Younah_Mon")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Younah_Mon";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Younah_days";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Younah_days";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("soom_Younah_Tue")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Younah_Tue";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Younah_days";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Younah_days";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("soom_Younah_Wed")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Younah_Wed";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Younah_days";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Younah_days";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("soom_Younah_Thu")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Younah_Thurs";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Younah_Thurs";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Younah_Thurs";
					}
					typePath = typePath + ".xls";

				}else if(kat.eidName.equals("eid_7etan")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_basic_khetan";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_khetan";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_milad";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("ors_kana_elgalel")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_kana_elgalil";
					}else if(type.equals("basely")){
						typePath = "kholagy/gergory_kana_elgalil";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_milad";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("eid_gotas")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_basic_ghetas";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_ghetas";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_ghetas";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("eid_gotas_second_day")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_after_ghetas";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_after_ghetas";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_after_ghetas";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("barmoon_gotas")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_baramon_ghetas_ayam";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_baramon_ghetas";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_baramon_ghetas";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("barmoon_gotas_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_baramon_ghetas_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_baramon_ghetas";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_baramon_ghetas";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("barmoon_gotas_lastday")){
					// Same 17:00 switch as the milad paramoun last day, here between the ghetas
					// feast and paramoun files.
					int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
					if(hour>=17 && !kat.after5){
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_basic_ghetas";
						}else if(type.equals("basely")){
							typePath = "kholagy/basely_basic_ghetas";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_basic_ghetas";
						}
						typePath = typePath + ".xls";
					}else{
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_baramon_ghetas_ayam";
						}else if(type.equals("basely")){
							typePath = "kholagy/basely_basic_baramon_ghetas";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_basic_baramon_ghetas";
						}
						typePath = typePath + ".xls";
					}
				} else if(kat.eidName.equals("barmoon_gotas_sat")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_baramon_ghetas_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_basic_baramon_ghetas";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_basic_baramon_ghetas";
					}
					typePath = typePath + ".xls";
				}else if(kat.eidName.equals("barmoon_gotas_lastday_sun")){
					int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
					if(hour>=17 && !kat.after5){
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_basic_ghetas";
						}else if(type.equals("basely")){
							typePath = "kholagy/basely_basic_ghetas";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_basic_ghetas";
						}
						typePath = typePath + ".xls";
					}else{
						if(type.equals("hamal")){
							typePath = "kholagy/hamal_baramon_ghetas_sun";
						}else if(type.equals("basely")){
							typePath = "kholagy/basely_basic_baramon_ghetas";
						}else if(type.equals("gergory")){
							typePath = "kholagy/gergory_basic_baramon_ghetas";
						}
						typePath = typePath + ".xls";
					}
				}
				else if(kat.eidName.equals("jesus_hakal")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_basic_Hakal";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Hakal";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Hakal";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("soom_kber_week1_sat_sun")){
					// For each great-fast week, hamal shares hamal_Kabir_Sun on weekend days and
					// hamal_Kabir_week on weekdays. basely and gergory have a numbered file for
					// each week.
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_Sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_Sun_1";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_Sun_1";
					}
					typePath = typePath + ".xls";
				}

				else if(kat.eidName.equals("soom_kber_week1")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_week";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_week_1";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_week_1";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("soom_kber_week2_sat_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_Sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_Sun_2";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_Sun_2";
					}
					typePath = typePath + ".xls";
				}

				else if(kat.eidName.equals("soom_kber_week2")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_week";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_week_2";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_week_2";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("soom_kber_week3_sat_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_Sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_Sun_3";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_Sun_3";
					}
					typePath = typePath + ".xls";
				}

				else if(kat.eidName.equals("soom_kber_week3")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_week";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_week_3";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_week_3";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("soom_kber_week4_sat_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_Sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_Sun_4";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_Sun_4";
					}
					typePath = typePath + ".xls";
				}

				else if(kat.eidName.equals("soom_kber_week4")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_week";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_week_4";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_week_4";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("soom_kber_week5_sat_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_Sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_Sun_5";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_Sun_5";
					}
					typePath = typePath + ".xls";
				}

				else if(kat.eidName.equals("soom_kber_week5")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_week";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_week_5";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_week_5";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("soom_kber_week6_sat_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_Sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_Sun_6";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_Sun_6";
					}
					typePath = typePath + ".xls";
				}

				else if(kat.eidName.equals("soom_kber_week6")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Kabir_week";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Kabir_week_6";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Kabir_week_6";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("eid_beshara_sun")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_bashara_sun";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_bashara_sun";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_bashara_sun";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("eid_beshara")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_bashara";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_bashara";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_bashara";
					}
					typePath = typePath + ".xls";
				}


				else if(kat.eidName.equals("gomaa_ketam")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_Khatam";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_Khatam";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_Khatam";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("a7d_shaaneen")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_shaaneen";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_shaaneen";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_shaaneen";
					}
					typePath = typePath + ".xls";
				}
				else if(kat.eidName.equals("7ames_el_ahd")){
					if(type.equals("hamal")){
						typePath = "kholagy/hamal_el_aahd";
					}else if(type.equals("basely")){
						typePath = "kholagy/basely_el_aahd";
					}else if(type.equals("gergory")){
						typePath = "kholagy/gergory_el_aahd";
					}
					typePath = typePath + ".xls";
				}
			}
			// Parses typePath into items. Failures are caught inside, so this step always
			// finishes.
			readExcelFileType(getApplicationContext());
			// The value is ignored. RxJava 2 does not accept null from fromCallable, so a boolean
			// is returned only to emit an item.
			return false;
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(f ->{
			ApplicationDialogs.dismissLoadingDialog(loadingDialog);
			// Setting the spinner adapter leads to the first onItemSelected, which loads the first
			// section through loadSectionAsync.
			setSpinner(items);
			// A conversion saved by the other variant's instance selects the section whose first
			// four id characters plus ".xls" equal the stored file name. The first match wins, and
			// with no match the spinner keeps position 0. The saved value is cleared so later
			// openings start at the top.
			if(app.getKholagyConvert()!=null){
				for (int i = 0; i < items.getKholagyIndexs().size(); i++) {
					if((items.getKholagyIndexs().get(i).getId().substring(0, 4) + ".xls").equals(app.getKholagyConvert().getFilename())){
						spinner.setSelection(i);
						break;
					}
				}
				app.setKholagyConvert(null);
			}
			// Only on these two day names does the Dallal button become visible.
			if(kat.eidName.equals("a7d_shaaneen")){
				Button btnGoDallal = findViewById(R.id.btn_go_dallal);
				btnGoDallal.setVisibility(View.VISIBLE);
				btnGoDallal.setBackgroundResource(R.drawable.button_enabled);
				btnGoDallal.setTextColor(Color.parseColor("#ff0000"));
			}else if(kat.eidName.equals("7ames_el_ahd")){
				Button btnGoDallal = findViewById(R.id.btn_go_dallal);
				btnGoDallal.setVisibility(View.VISIBLE);
				btnGoDallal.setText("الدلال");
			}
			// On these three days the hamal view hides the button that would open AgpyaActivity.
			if(type.equals("hamal")&&(kat.eidName.equals("eid_gotas")||kat.eidName.equals("kyama")||kat.eidName.equals("eid_melad"))){
				gergoryBasilyConvertor.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Loads the selected section with readData on an io thread, then on the main thread scrolls to
	 * the top and installs a new adapter. The adapter mode depends on which flag readData left
	 * set; the checks run structured readings first, then list readings, then workbook content.
	 */
	private void loadSectionAsync(){
		xmlString = "";
		loadingDialog = ApplicationDialogs.showLoadingDialog(this, getString(R.string.plz_wait));

		Observable.fromCallable(()->{

			 readData();
             return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(h->{
			 NestedScrollView2 box = findViewById(R.id.v_nested);
			 box.scrollTo(0,0);
			 // Structured readings ignore the language checkboxes: all four flags are passed true.
			 // A null list is replaced with an empty one so the adapter always gets a list.
			 if(katamarasExcelSpecialData){
                 if(kholagyContentLa7n.getContent()==null){
                 	kholagyContentLa7n.setContent(new ArrayList<khloagyContentItem>());
				 }
				 kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(), kholagyContentLa7n.getContent(),true, true,true,true,specialData,isSanaksar,katamarasExcelSpecialData);
                 sectionListView.setAdapter(kholagAdapter);
                 ApplicationDialogs.dismissLoadingDialog(loadingDialog);
				 return;
			 }
			 // List readings also show every language without sary filtering. An empty or missing
			 // list becomes one blank title row.
			 if(specialData){
				 if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null && kholagyContentLa7n.getContent().size() > 0) {
					 kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(), kholagyContentLa7n.getContent(),true, true,true,true,specialData,isSanaksar,katamarasExcelSpecialData);
					 sectionListView.setAdapter(kholagAdapter);
				 }else{
					 ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
					 khloagyContentItem bookItem = new khloagyContentItem();
					 bookItem.setTitleOrComment(true);
					 bookItem.setTitleOrComment("");
					 bookList.add(bookItem);
					 kholagyContentLa7n.setContent(bookList);
					 kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(), kholagyContentLa7n.getContent(),true, true,true,true,specialData,isSanaksar,katamarasExcelSpecialData);
					 sectionListView.setAdapter(kholagAdapter);
				 }
				 ApplicationDialogs.dismissLoadingDialog(loadingDialog);
				 return;
			 }
             // The switch button is enabled only if the other variant's folder holds a file with
             // the same four-character name. For example, on basely with id "4105AB" it looks for
             // "4105.xls" in kholagy/gergory.
             int pos = spinner.getSelectedItemPosition();
             if ("basely".equals(type)) {
                 if (listAssetFiles("kholagy/gergory", items.getKholagyIndexs().get(pos).getId().substring(0, 4) + ".xls")) {
                     gergoryBasilyConvertor.setEnabled(true);
                     gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_enabled);
                     gergoryBasilyConvertor.setTextColor(Color.parseColor("#ff0000"));
                 } else {
                     gergoryBasilyConvertor.setEnabled(false);
                     gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_disabled);
                     gergoryBasilyConvertor.setTextColor(Color.parseColor("#000000"));
                 }
             } else if ("gergory".equals(type)) {
                 if (listAssetFiles("kholagy/basely", items.getKholagyIndexs().get(pos).getId().substring(0, 4) + ".xls")) {
                     gergoryBasilyConvertor.setEnabled(true);
                     gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_enabled);
                     gergoryBasilyConvertor.setTextColor(Color.parseColor("#ff0000"));
                 } else {
                     gergoryBasilyConvertor.setEnabled(false);
                     gergoryBasilyConvertor.setBackgroundResource(R.drawable.button_disabled);
                     gergoryBasilyConvertor.setTextColor(Color.parseColor("#000000"));
                 }
             }

             boolean copAvaLocal = copAva;
             boolean arabicAvaLocal = arabicAva;
             boolean araCopAvaLoacl = araCopAva;
             boolean englishLocal = english;
			 if (kholagyContentLa7n != null && kholagyContentLa7n.getContent() != null && kholagyContentLa7n.getContent().size() > 0) {

				 // Sary rows are filtered into a new list and the loaded content stays whole, so
				 // turning the sary box on later lets update show them without reloading.
				 if (!salwatSary) {
					 ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
					 for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
						 if(!kholagyContentLa7n.getContent().get(i).isSary()){
							 bookList.add(kholagyContentLa7n.getContent().get(i));
						 }
					 }
					 kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(), bookList, arabicAva, copAva, araCopAva, english, false,false,false);
				 }else{
                     kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(), kholagyContentLa7n.getContent(), arabicAvaLocal, copAvaLocal, araCopAvaLoacl, englishLocal,specialData,isSanaksar,false);
				 }
                 sectionListView.setAdapter(kholagAdapter);
             }else{
                 // A section with no rows shows one blank title row in place of the previous
                 // section's rows.
                 ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
                 khloagyContentItem bookItem = new khloagyContentItem();
                 bookItem.setTitleOrComment(true);
                 bookItem.setTitleOrComment("");
                 bookList.add(bookItem);
                 kholagyContentLa7n.setContent(bookList);
				 if (!salwatSary) {
					 ArrayList<khloagyContentItem> bookList2 = new ArrayList<khloagyContentItem>();
					 for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
						 if(!kholagyContentLa7n.getContent().get(i).isSary()){
							 bookList2.add(kholagyContentLa7n.getContent().get(i));
						 }
					 }
					 kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(), bookList2, arabicAva, copAva, araCopAva, english, false,false,false);
				 }else{
					 // With sary on, the blank placeholder is shown with all four languages on.
					 kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(), kholagyContentLa7n.getContent(), true, true, true, true,specialData,isSanaksar,katamarasExcelSpecialData);
				 }
                 sectionListView.setAdapter(kholagAdapter);
			 }
	 	ApplicationDialogs.dismissLoadingDialog(loadingDialog);

        });

	}

	/**
	 * Rebuilds the adapter from content already loaded, using the current language and sary flags;
	 * the checkbox listeners call it on the main thread. It always passes false for the three mode
	 * flags, so after a checkbox change even list or structured readings are shown as regular
	 * content.
	 */
	private void update() {
		boolean temp=false;
        // A disabled Arabic-Coptic box hides that column for this rebuild only. The flag is then
        // set back to true, whatever it held before. For example, a false flag with the box
        // disabled ends as true.
        if(!arabicCopticBox.isEnabled()){
           araCopAva = false;
            temp = true;
        }
		if (!salwatSary) {
			ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
			if(kholagyContentLa7n!=null&&kholagyContentLa7n.getContent()!=null) {
				for (int i = 0; i < kholagyContentLa7n.getContent().size(); i++) {
					if (!kholagyContentLa7n.getContent().get(i).isSary()) {
						bookList.add(kholagyContentLa7n.getContent().get(i));
					}
				}
			}
			// Passes a null font id when no section is loaded, so the adapter still gets the
			// filtered, possibly empty, list.
			if( kholagyContentLa7n!=null&& kholagyContentLa7n.getFontID()!=null) {
				kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(), bookList, arabicAva, copAva, araCopAva, english,false,false,false);
			}else{
				kholagAdapter = new KholagAdapter(this, null, bookList, arabicAva, copAva, araCopAva, english,false,false,false);
			}
			sectionListView.setAdapter(kholagAdapter);
		}else{
			// With sary on and no content loaded, the current adapter is left in place.
			if(kholagyContentLa7n!=null&&kholagyContentLa7n.getContent()!=null) {
				kholagAdapter = new KholagAdapter(this, kholagyContentLa7n.getFontID(), kholagyContentLa7n.getContent(), arabicAva, copAva, araCopAva, english,false,false,false);
				sectionListView.setAdapter(kholagAdapter);
			}
		}
		if(temp){
		  araCopAva=true;
		}
	}

	/**
	 * Titles are added in index order, which keeps spinner position i pointing at
	 * items.getKholagyIndexs().get(i).
	 */
	public void setSpinner(kholagyItem items) {
		ArrayList<String> list = new ArrayList<String>();

		for (int i = 0; i < items.getKholagyIndexs().size(); i++) {
			list.add(items.getKholagyIndexs().get(i).getTitle());
		}
		adapterglav = new ArrayAdapter<String>(this, R.layout.spinner_item_white, list);
		adapterglav.setDropDownViewResource(R.layout.spinner_item_black);
		spinner.setAdapter(adapterglav);
	}
	String xmlString = "";
	/**
	 * Reads the first sheet of the typePath asset into items. Every row yields an index entry,
	 * even when none of its cells set an id or title. Each cell is passed through app.decodeText
	 * with a fixed byte key. Only decoded text longer than one character is kept: column 0 as the
	 * id and column 1 as the title.
	 */
	private void readExcelFileType(Context context) {
		InputStream myInput;

		try {
			// If the asset can't be opened, the catch below runs before items is replaced, so
			// items keeps its previous value.
			myInput = context.getAssets().open(typePath);

			POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);
	

			HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

			HSSFSheet mySheet = myWorkBook.getSheetAt(0);

			Iterator<Row> rowIter = mySheet.rowIterator();
			items = new kholagyItem();
			ArrayList<kholagyIndexItem> bookList = new ArrayList<kholagyIndexItem>();
			kholagyIndexItem bookItem = new kholagyIndexItem();
			
			while (rowIter.hasNext()) {
				bookItem = new kholagyIndexItem();
				HSSFRow myRow = (HSSFRow) rowIter.next();
				Iterator<Cell> cellIter = myRow.cellIterator();

				while (cellIter.hasNext()) {
					HSSFCell myCell = (HSSFCell) cellIter.next();
		
					Log.d("tag", "Columnndex" + myCell.getColumnIndex()  +  "Cell Value: "
							+ myCell.toString() );

					String cellText = app.decodeText(this, "evrevik".getBytes(), myCell.toString());
					if (myCell.getColumnIndex() == idAndFontColumn && cellText.toString().length()>1) {
						bookItem.setId(cellText.toString());
					} else if (myCell.getColumnIndex() == titleColumn && cellText.toString().length()>1) {
						bookItem.setTitle(cellText.toString());
					}
				}
				
				bookList.add(bookItem);
			}

			items.setKholagyIndexs(bookList);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens section workbook id from a folder chosen by the numeric value of eid, then turns rows
	 * into content items. For type all: 4000–4999 reads gergory; 900–3999 and 5000–9999 read
	 * normal, with ".." replaced by "." below 1000; other values read monasbat. For other types,
	 * values from 900 to 9999 go to normal, except 4000–4999 for basely/gergory, which go to their
	 * own folder. Values outside that range go to monasbat. For example, "4105" on gergory opens
	 * kholagy/gergory/4105.xls.
	 */
	private void readExcelFile(String eid,Context context,String id,boolean isSahyon) {
		InputStream myInput;
		
			try {
				// The content is replaced before any parsing, so a failed read leaves a section
				// with null content. loadSectionAsync then shows a blank row.
				kholagyContentLa7n = new KholagyContentLa7n();
				ArrayList<khloagyContentItem> bookList = new ArrayList<khloagyContentItem>();
				khloagyContentItem bookItem = new khloagyContentItem();
			
				if(type.equals("all")){

					// A non-numeric eid makes Integer.valueOf throw NumberFormatException, which
					// the catch below absorbs.
					if(Integer.valueOf(eid)>=2000&&Integer.valueOf(eid)<10000){
							if(Integer.valueOf(eid)>=4000&&Integer.valueOf(eid)<5000){
								myInput = context.getAssets().open("kholagy/gergory/"+id);
							}else {
								myInput = context.getAssets().open("kholagy/normal/" + id);
							}
					}else if(Integer.valueOf(eid)>=1000&&Integer.valueOf(eid)<10000){
							myInput = context.getAssets().open("kholagy/normal/"+id);
					}else if(Integer.valueOf(eid)>=900&&Integer.valueOf(eid)<10000){
						myInput = context.getAssets().open("kholagy/normal/"+id.replace("..", "."));
					}else{
						myInput = context.getAssets().open("kholagy/monasbat/"+id);
					}
				}else{
				if(Integer.valueOf(eid)>=900&&Integer.valueOf(eid)<10000){
					if (type.equals("basely")) {
						Log.d("orso", "path:-kholagy/basely/" + id);
						if(Integer.valueOf(eid)>=4000&&Integer.valueOf(eid)<5000){
							myInput = context.getAssets().open("kholagy/basely/"+id);
						}else {
							myInput = context.getAssets().open("kholagy/normal/" + id);
						}
					} else if (type.equals("gergory")) {
						if (Integer.valueOf(eid) >= 4000 && Integer.valueOf(eid) < 5000) {
							myInput = context.getAssets().open("kholagy/gergory/" + id);
						} else {
							myInput = context.getAssets().open("kholagy/normal/" + id);
						}
					}else if(type.equals("hamal")){
						myInput = context.getAssets().open("kholagy/normal/" + id.replace("..", "."));
					}else {
						// Any type other than the three named ones reaches the workbook step with
						// no input stream.
						myInput = null;
					}

				}else{
					Log.d("orso","path:-kholagy/monasbat/"+id);

					myInput = context.getAssets().open("kholagy/monasbat/"+id);
				}
				}
				POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

				HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

				HSSFSheet mySheet = myWorkBook.getSheetAt(0);

				Iterator<Row> rowIter = mySheet.rowIterator();
				
				// Resets the found flags the Arabic checkbox listener reads; English is not among
				// them.
				foundCoptic=false;foundArabicCoptic=false;foundArabic=false;
				while (rowIter.hasNext()) {
					// set only when the row carries text content
					boolean found = false;
		
					HSSFRow myRow = (HSSFRow) rowIter.next();
					Iterator<Cell> cellIter = myRow.cellIterator();

					while (cellIter.hasNext()) {
						HSSFCell myCell = (HSSFCell) cellIter.next();
				
						String cellText = app.decodeText(this,"evrevik".getBytes(), myCell.toString());
						// Row 0 carries the section number and title; row 1, column 0 carries the
						// font id.
						if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex()==0 && cellText.toString().length()>1) {

							kholagyContentLa7n.setNumber(cellText.toString());
						} else if (myCell.getColumnIndex() == idAndFontColumn && myCell.getRowIndex()==1 ) {
							String fontID  = cellText.toString();
							if(fontID.equals(null)||fontID.equals("")) {
								kholagyContentLa7n.setFontID("");
							}else{
								kholagyContentLa7n.setFontID(fontID);

							}
						} else if (myCell.getColumnIndex() == titleColumn && myCell.getRowIndex()==0 && cellText.toString().length()>1) {
								kholagyContentLa7n.setTitle(cellText.toString());
						} else if (myCell.getColumnIndex() == subTitleColumn && cellText.toString().length() > 1) {
							bookItem.setTitleOrComment(true);
							bookItem.setTitleOrComment(cellText.toString());
							bookList.add(bookItem);
							bookItem = new khloagyContentItem();
						} else if (myCell.getColumnIndex() == subTitleColumn && cellText.toString().length() > 1) {
							bookItem.setTitleOrComment(true);
							bookItem.setTitleOrComment(cellText.toString());
							bookList.add(bookItem);
							bookItem = new khloagyContentItem();
						}else if (myCell.getColumnIndex() == subTitleSaryColumn && cellText.toString().length() > 1) {
							bookItem.setTitleOrComment(true);
							bookItem.setTitleOrComment(cellText.toString());
							bookItem.setSary(true);
							bookList.add(bookItem);
							bookItem = new khloagyContentItem();
						}else if (myCell.getColumnIndex() ==arabicColumn &&  cellText.toString().length()>1) {
							bookItem.setArabicFound(true);
							bookItem.setTitleOrComment(false);
							bookItem.setSary(false);
								bookItem.setArabicText(cellText.toString());
							found = true;
						} else if (myCell.getColumnIndex() == arabicCopticColumn &&  cellText.toString().length()>1) {
							Log.d("orso", "path:-" + cellText.toString());
							bookItem.setArabicCopticFound(true);
							bookItem.setTitleOrComment(false);
							bookItem.setSary(false);
								bookItem.setArabicCopticText(cellText.toString());
							found = true;
						} else if (myCell.getColumnIndex() == coptiColumn &&  cellText.toString().length()>1) {
							bookItem.setCopticFound(true);
							bookItem.setTitleOrComment(false);
							bookItem.setSary(false);
								bookItem.setCopticText(cellText.toString());
							found = true;
						}else if (myCell.getColumnIndex() ==arabicSaryColumn &&  cellText.toString().length()>1) {
							bookItem.setArabicFound(true);
							bookItem.setTitleOrComment(false);
							bookItem.setSary(true);
								bookItem.setArabicText(cellText.toString());
							found = true;
						} else if (myCell.getColumnIndex() == arabicCopticSaryColumn &&  cellText.toString().length()>1) {
							bookItem.setArabicCopticFound(true);
							bookItem.setTitleOrComment(false);
							bookItem.setSary(true);
								bookItem.setArabicCopticText(cellText.toString());
							found = true;
						}else if (myCell.getColumnIndex() == coptiSaryColumn &&  cellText.toString().length()>1) {
							bookItem.setCopticFound(true);
							bookItem.setTitleOrComment(false);
							bookItem.setSary(true);
								bookItem.setCopticText(cellText.toString());
							found = true;
						}else if (myCell.getColumnIndex() == englishColumn &&  cellText.toString().length()>1) {
							bookItem.setEnglishFound(true);
							bookItem.setTitleOrComment(false);
							if(!bookItem.isSary())
							bookItem.setSary(false);
							bookItem.setEnglishText(cellText.toString());
							found = true;
						}
				
					}
					// The pending item is stored once per row, and only when some text column
					// filled it. Rows holding just the number, font, title or headings add nothing
					// here.
					if (found == true) {
						bookList.add(bookItem);
						bookItem = new khloagyContentItem();
					}
				}
		
			    // Content is set only after the whole sheet has been read. An exception midway
			    // leaves it null, while the number, font and title already set remain.
			    kholagyContentLa7n.setContent(bookList);
		}  catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when the asset folder at path lists an entry exactly equal to name. An
	 * empty listing, which a file path or missing folder gives, and an IOException both return
	 * false.
	 */
	private boolean listAssetFiles(String path,String name){

		String [] list;
		try {
			list = getAssets().list(path);
			if (list.length > 0) {
				// This is a folder
				boolean found=false;
				for (String file : list) {
					if(file.equals(name)){
						found = true;
					}
				}
				return found;
			} else {
				// This is a file
				return false;
			}
		} catch (IOException e) {
			return false;
		}

	}

	/*
	 * swipe right or left
	 */

	private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Turns a mostly horizontal fling into a step through the spinner. A move right to left
		 * selects the previous section and left to right the next. For example, a fling of 300 px
		 * left and 100 px down passes every check (300 ≥ 2.5×100, drift 100 ≤ 250) and steps back
		 * if the speed is over 500 px/s. Moving 300 px right and 130 px down fails, because 300 <
		 * 325.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// GestureDetector can report a fling without its starting event, so both events are
			// required.
			if (e1 == null || e2 == null)
				return false;
			float deltaX = e2.getX() - e1.getX();
			float deltaY = e2.getY() - e1.getY();
			// will tell which is mostly greater on X or Y .
			if (Math.abs(deltaY) > Math.abs(deltaX)) {
				return false;
			}
			// Horizontal travel must be at least 2.5 times the vertical travel, a stricter test
			// than the one above.
			if (Math.abs(deltaX) < Math.abs(deltaY) * 2.5f) {
				return false;
			}
			// reject swipes that drift too far vertically
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
				return false;
			}

			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				Log.d("log", "left");
				 // At the first section nothing changes, but true is still returned, so the fling
				 // is consumed.
				 if(spinner.getSelectedItemPosition()>0&&spinner.getCount()>=1){
					 int pos = spinner.getSelectedItemPosition()-1;
					 spinner.setSelection(pos);
				 }
				return true;
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				Log.d("log", "right");
				// At the last section, or with a single section, a rightward fling also does
				// nothing and is consumed.
				if(spinner.getSelectedItemPosition()<spinner.getCount()-1&&spinner.getCount()>1){
					int pos = spinner.getSelectedItemPosition()+1;
					spinner.setSelection(pos);
				}
				return true;
			}

			return false;
		}
	}

	/**
	 * Every touch goes through the swipe detector before the views. When it reports a handled
	 * fling, that final event is not passed on; earlier events of the same gesture have already
	 * reached the views.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector2 != null) {
			if (gestureDetector2.onTouchEvent(ev))
				// If the gestureDetector handles the event, a swipe has been
				// executed and no more needs to be done.
				return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Maps month numbers 1 to 13 to the c_1 to c_13 string resources. Any other number gives an
	 * empty string. readData passes copticMonth plus one, so copticMonth 0 gives c_1 and 12 gives
	 * c_13.
	 */
	public String getmonthCoptic(int monthNum){
		if(monthNum==1){
			return getString(R.string.c_1);
		}else if(monthNum==2){
			return getString(R.string.c_2);
		}else if(monthNum==3){
			return getString(R.string.c_3);
		}else if(monthNum==4){
			return getString(R.string.c_4);
		}else if(monthNum==5){
			return getString(R.string.c_5);
		}else if(monthNum==6){
			return getString(R.string.c_6);
		}else if(monthNum==7){
			return getString(R.string.c_7);
		}else if(monthNum==8){
			return getString(R.string.c_8);
		}else if(monthNum==9){
			return getString(R.string.c_9);
		}else if(monthNum==10){
			return getString(R.string.c_10);
		}else if(monthNum==11){
			return getString(R.string.c_11);
		}else if(monthNum==12){
			return getString(R.string.c_12);
		}else if(monthNum==13){
			return getString(R.string.c_13);
		}
		return "";
	}
	
	
}
