/*
 * Drives a growth-chart screen. It inflates and checks the layout, builds the view model, and
 * registers observers on the view model's baby list, standards, records and newest record.
 * setBabyList picks the saved baby or the first one and passes it to selectBaby, which sets
 * birthday, can store the id in shared preferences, and pushes the choice to the view model.
 * updateChart draws three reference percentile lines up to 24 months and, when a birthday is
 * known, the baby's own measurements for the current growthType. buildChartTitle, generateFileName
 * and createShareBitmap use the same selectedBaby and growthType to label an exported image.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadazo.growth.R;
import com.quadazo.growth.db.GrowthDatabase;
import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.db.record.GrowthRecord;
import com.quadazo.growth.db.standard.GrowthStandard;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

// ============================================================================
// 生长曲线图页面
// ============================================================================

public final class GrowthChartFragment extends ViewBindingFragment<FragmentHomeBinding, GrowthViewModel> {

  /**
   * Assigned only in setupChart, from the binding. updateChart and createShareBitmap dereference
   * it, so setupChart must run before either of them.
   */
  public LineChart growthChart;
  public BabyInfo selectedBaby;
  /**
   * Holds the value of getBirthday for the selected baby, or 0 when no baby is selected.
   * updateChart treats any value of 0 or less as unknown and then plots no measured points.
   */
  public long birthday;

  /**
   * Set the first time updateChart finds a record older than 24 months. Nothing in this code
   * resets it, so the toast appears at most once for each fragment instance.
   */
  public boolean outOfRangeNotified;

  /**
   * Only "height", "weight" and "head_circumference" select a measurement. With any other value
   * updateChart plots no measured points, file names use "生长" and titles use the height label.
   */
  public String growthType = "height";

  /**
   * All three lists start empty. updateChart reads standards and records, and setBabyList
   * replaces babies.
   */
  public List standards = CollectionsKt.emptyList();
  public List records = CollectionsKt.emptyList();
  public List babies = CollectionsKt.emptyList();

  /**
   * Styles one of the three reference lines. The color list is cleared so that it holds just the
   * parsed color, and a dash of 8 on and 6 off is applied. Measured points are styled separately
   * in updateChart. Color.parseColor throws IllegalArgumentException for a malformed string.
   */
  public static LineDataSet createStyledDataSet(ArrayList entries, String label, String color) {
    LineDataSet dataSet = new LineDataSet(entries, label);
    int parseColor = Color.parseColor(color);
    if (dataSet.colors == null) {
      dataSet.colors = new ArrayList<>();
    }
    dataSet.colors.clear();
    dataSet.colors.add(Integer.valueOf(parseColor));
    dataSet.lineWidth = Utils.convertDpToPixel(1.2F);
    dataSet.drawCircles = false;
    dataSet.drawValues = false;
    dataSet.dashPathEffect = new DashPathEffect(new float[]{8.0F, 6.0F}, 0.0F);
    dataSet.mode = 3;
    return dataSet;
  }

  /**
   * Returns the nickname if it is non-null and still non-empty after trim. Otherwise it tries the
   * name in the same way, and if that is empty too it returns the literal "未命名". The name is given
   * to trim without a null check.
   */
  public static String getBabyDisplayName(BabyInfo info) {
    String nickname = info.getNickname();
    if (nickname != null) {
      String trimmedNickname = StringsKt.trim(nickname).toString();
      if (trimmedNickname.length() > 0) {
        return trimmedNickname;
      }
    }
    String trimmedName = StringsKt.trim(info.getName()).toString();
    if (trimmedName.length() > 0) {
      return trimmedName;
    }
    return "未命名";
  }

  public static Bitmap createShareBitmap(GrowthChartFragment fragment) {
    LineChart chart = fragment.growthChart;
    int width = chart.getWidth();
    int height = chart.getHeight();
    // A chart that has not been laid out yet has zero width or height, and createBitmap rejects
    // that. Such a chart goes straight to the fallback at the end.
    if (width > 0 && height > 0) {
      int bitmapWidth = (int) (width * 2.0F);
      // 顶部预留 88px 用于绘制标题
      int bitmapHeight = (int) (height * 2.0F) + 88;
      try {
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Opaque white, so the exported image has no transparent areas.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(28.0F);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the text vertically in the 88px band. Ascent is negative, so 44 − (ascent +
        // descent) / 2 puts the middle of the glyphs at y = 44.
        float baseline = 44.0F - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        canvas.drawText(fragment.buildChartTitle(), 24.0F, baseline, paint);
        // The translate must come before the scale so that the offset stays at 88 bitmap pixels.
        // In the other order it would double to 176 and push the bottom of the chart off the
        // bitmap.
        canvas.translate(0.0F, 88.0F);
        canvas.scale(2.0F, 2.0F);
        chart.draw(canvas);
        return bitmap;
      } catch (Exception e) {
        // Any exception while allocating or drawing falls back to the chart's own bitmap, which
        // has no title band and is not doubled in size.
        return chart.getChartBitmap();
      }
    }
    return chart.getChartBitmap();
  }

  /**
   * Reads the current value of the baby holder directly, without waiting for an observer. If the
   * value is set, it is cast to a List and applied with
   * setBabyList.
   */
  @Override
  public final void onResume() {
    super.onResume();
    Object value = ((GrowthViewModel) viewModel).babies.getValue();
    List list = (List) value;
    if (list != null) {
      setBabyList(list);
    }
  }

  @Override
  public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
    LayoutInflater layoutInflater = getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.fragment_home, container, false);
    // missingId always holds the id that is being checked at that moment. The first lookup that
    // returns null therefore falls through to the exception with that id. Views such as
    // home_cv_baby_nickname and the radio buttons are only checked for presence and are not passed
    // to the binding.
    int missingId = R.id.home_btn_selected_baby;
    AppCompatButton btnSelectedBaby = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.home_btn_selected_baby);
    if (btnSelectedBaby != null) {
      missingId = R.id.home_cv_baby_growth_chart;
      CardView cvGrowthChart = (CardView) ViewBindings.findChildViewById(view, R.id.home_cv_baby_growth_chart);
      if (cvGrowthChart != null) {
        missingId = R.id.home_cv_baby_nickname;
        if ((CardView) ViewBindings.findChildViewById(view, R.id.home_cv_baby_nickname) != null) {
          missingId = R.id.home_cv_current_data;
          CardView cvCurrentData = (CardView) ViewBindings.findChildViewById(view, R.id.home_cv_current_data);
          if (cvCurrentData != null) {
            missingId = R.id.home_fab_add_record;
            FloatingActionButton fabAddRecord = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.home_fab_add_record);
            if (fabAddRecord != null) {
              missingId = R.id.home_lc_growth_chart;
              LineChart lcGrowthChart = (LineChart) ViewBindings.findChildViewById(view, R.id.home_lc_growth_chart);
              if (lcGrowthChart != null) {
                missingId = R.id.home_ll_baby_head;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.home_ll_baby_head) != null) {
                  missingId = R.id.home_ll_baby_height;
                  if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.home_ll_baby_height) != null) {
                    missingId = R.id.home_ll_baby_weight;
                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.home_ll_baby_weight) != null) {
                      missingId = R.id.home_rb_head;
                      if ((RadioButton) ViewBindings.findChildViewById(view, R.id.home_rb_head) != null) {
                        missingId = R.id.home_rb_height;
                        if ((RadioButton) ViewBindings.findChildViewById(view, R.id.home_rb_height) != null) {
                          missingId = R.id.home_rb_weight;
                          if ((RadioButton) ViewBindings.findChildViewById(view, R.id.home_rb_weight) != null) {
                            missingId = R.id.home_rg_growth_type;
                            RadioGroup growthTypeGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.home_rg_growth_type);
                            if (growthTypeGroup != null) {
                              missingId = R.id.home_tv_head_value;
                              AppCompatTextView tvHeadValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.home_tv_head_value);
                              if (tvHeadValue != null) {
                                missingId = R.id.home_tv_height_value;
                                AppCompatTextView tvHeightValue = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.home_tv_height_value);
                                if (tvHeightValue != null) {
                                  missingId = R.id.home_tv_record_time;
                                  AppCompatTextView tvRecordTime = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                      R.id.home_tv_record_time);
                                  if (tvRecordTime != null) {
                                    missingId = R.id.home_tv_record_title;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.home_tv_record_title) != null) {
                                      missingId = R.id.home_tv_weight_value;
                                      AppCompatTextView tvWeightValue = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                          R.id.home_tv_weight_value);
                                      if (tvWeightValue != null) {
                                        return new FragmentHomeBinding((ConstraintLayout) view, btnSelectedBaby,
                                            cvGrowthChart, cvCurrentData, fabAddRecord, lcGrowthChart,
                                            growthTypeGroup, tvHeadValue, tvHeightValue, tvRecordTime,
                                            tvWeightValue);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a required view is absent; the message gives its full resource name.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final BaseViewModel createViewModel() {
    // The factory is built from a repository over the shared database instance, and
    // RepositoryInitializer receives mode 1.
    GrowthDatabase database = GrowthDatabase.Companion.getInstance(requireContext());
    GrowthRepository repository = new GrowthRepository(database);
    RepositoryInitializer creator = new RepositoryInitializer(repository, 1);
    ViewModelFactory factory = new ViewModelFactory(creator);
    ViewModelStore store = getViewModelStore();
    CreationExtras extras = getDefaultViewModelCreationExtras();
    ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
    // The key joins "androidx.lifecycle.ViewModelProvider.DefaultKey:" with the class name, the
    // same key ViewModelProvider uses by default. The store from getViewModelStore() therefore hands back the
    // instance it already holds under that key.
    KClass modelClass = Reflection.getOrCreateKotlinClass(GrowthViewModel.class);
    String className = modelClass.getQualifiedName();
    if (className != null) {
      return provider.get(
          "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), GrowthViewModel.class);
    }
    // The class name is null for local or anonymous classes. In that case the message goes to Support.fail
    // and the method returns null.
    Support.fail("Local and anonymous classes can not be ViewModels");
    return null;
  }

  @Override
  public final void bindListeners() {
    AppCompatButton btnSelectedBaby = ((FragmentHomeBinding) binding).btnSelectedBaby;
    ClickUtils.setOnClick(btnSelectedBaby, new ClickAction(2, this, btnSelectedBaby));

    // Each holder is observed with the view's lifecycle owner. GrowthObserver gets this fragment
    // and a mode number: 3 for babies, 1 for standards, 2 for records and 0 for the newest record.
    LiveData babyList = ((GrowthViewModel) viewModel).babies;
    LifecycleOwner owner = getViewLifecycleOwner();
    GrowthObserver babyObserver = new GrowthObserver(this, 3);
    babyList.observe(owner, new ObserverWrapper(babyObserver, 0));

    ((FragmentHomeBinding) binding).growthTypeGroup.setOnCheckedChangeListener(new MeasureTypeListener(this));

    growthChart = ((FragmentHomeBinding) binding).growthChart;
    growthChart.getDescription().enabled = false;
    growthChart.getLegend().enabled = true;
    growthChart.setTouchEnabled(true);
    growthChart.setDragEnabled(true);
    growthChart.setScaleEnabled(true);
    growthChart.setPinchZoom(true);

    // 横轴：0~24 月龄
    XAxis xAxis = growthChart.getXAxis();
    xAxis.position = 2;
    xAxis.granularity = 1.0F;
    xAxis.granularityEnabled = true;
    xAxis.customAxisMin = true;
    xAxis.axisMinimum = 0.0F;
    xAxis.axisRange = Math.abs(xAxis.axisMaximum - 0.0F);
    xAxis.customAxisMax = true;
    xAxis.axisMaximum = 24.0F;
    xAxis.axisRange = Math.abs(xAxis.axisMaximum - xAxis.axisMinimum);
    xAxis.valueFormatter = new AgeAxisFormatter();

    YAxis axisLeft = growthChart.getAxisLeft();
    ComponentBase axisRight = growthChart.getAxisRight();
    //----- 右轴 -----
    axisRight.enabled = false;
    axisLeft.spacePercentTop = 15.0F;
    axisLeft.spacePercentBottom = 15.0F;

    LiveData growthStandards = ((GrowthViewModel) viewModel).growthStandards;
    owner = getViewLifecycleOwner();
    GrowthObserver standardsObserver = new GrowthObserver(this, 1);
    growthStandards.observe(owner, new ObserverWrapper(standardsObserver, 0));

    LiveData growthRecords = ((GrowthViewModel) viewModel).growthRecords;
    owner = getViewLifecycleOwner();
    GrowthObserver recordsObserver = new GrowthObserver(this, 2);
    growthRecords.observe(owner, new ObserverWrapper(recordsObserver, 0));

    // The chart card, the add button and the current-data card all use ChartActionClickListener, with
    // modes 0, 1 and 2.
    ClickUtils.setOnClick(((FragmentHomeBinding) binding).cvGrowthChart, new ChartActionClickListener(this, 0));

    LiveData latestRecord = ((GrowthViewModel) viewModel).latestRecord;
    owner = getViewLifecycleOwner();
    GrowthObserver latestRecordObserver = new GrowthObserver(this, 0);
    latestRecord.observe(owner, new ObserverWrapper(latestRecordObserver, 0));

    ClickUtils.setOnClick(((FragmentHomeBinding) binding).fabAddRecord, new ChartActionClickListener(this, 1));
    ClickUtils.setOnClick(((FragmentHomeBinding) binding).cvCurrentData, new ChartActionClickListener(this, 2));
  }

  public final void selectBaby(BabyInfo info, boolean remember) {
    // The field is set before the null check, so passing null also clears the selection.
    this.selectedBaby = info;
    if (info == null) {
      ((FragmentHomeBinding) binding).btnSelectedBaby.setText("当前宝宝：无");
      // A birthday of 0 turns off the measured points and the out-of-range check in updateChart.
      birthday = 0L;
      ((GrowthViewModel) viewModel).selectedBaby.setValue(null);
      return;
    }

    ((FragmentHomeBinding) binding).btnSelectedBaby.setText("当前宝宝：".concat(getBabyDisplayName(info)));
    birthday = info.getBirthday();

    // Only callers that pass true save the id. setBabyList passes false, so restoring a baby or
    // falling back to the first one never overwrites the saved choice. apply() writes
    // asynchronously.
    if (remember) {
      Context context = requireContext();
      long babyId = info.getId();

      SharedPreferences prefs = context.getSharedPreferences("growth_baby", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong("current_baby_id", babyId);
      editor.apply();
    }
    GrowthViewModel growthViewModel = (GrowthViewModel) viewModel;
    MutableStateFlow selected = growthViewModel.selectedBaby;
    selected.setValue(info);

    MutableStateFlow standardQuery = growthViewModel.standardQuery;
    String trimGender = StringsKt.trim(info.getGender()).toString();
    // The standard query is rebuilt from its current value, with the trimmed gender passed
    // to copy.
    standardQuery.setValue(StandardQuery.copy((StandardQuery) standardQuery.getValue(), null, trimGender, 1));
  }

  public final String generateFileName() {
    // 生成文件名
    Locale locale = Locale.getDefault();
    // The timestamp takes the form yyyyMMdd_HHmmss, formatted in the default locale at call time.
    DateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", locale);

    String babyName = "宝宝";
    if (selectedBaby != null) babyName = getBabyDisplayName(selectedBaby);

    String typeName;

    switch (growthType) {
      case "height":
        typeName = "身高";
        break;
      case "weight":
        typeName = "体重";
        break;
      case "head_circumference":
        typeName = "头围";
        break;
      default:
        typeName = "生长";
    }
    Date date = new Date();
    // Joins a fixed prefix, the display name ("宝宝" when no baby is selected), the type word and
    // the timestamp with underscores. No file extension is added.
    return "萌芽稚记_" + babyName + "_" + typeName + "_" + format.format(date);
  }

  public final String buildChartTitle() {
    String babyName = "宝宝";

    if (selectedBaby != null)  {
      babyName = getBabyDisplayName(selectedBaby);
    }

    String typeLabel;
    switch (growthType) {
      case "height":
        typeLabel = getString(R.string.text_baby_height);
        break;
      case "weight":
        typeLabel = getString(R.string.text_baby_weight);
        break;
      case "head_circumference":
        typeLabel = getString(R.string.text_baby_head);
        break;
      default:
        // An unknown type falls back to the height label here, while generateFileName uses a
        // generic word.
        typeLabel = getString(R.string.text_baby_height);
    }

    // createShareBitmap also draws this string as the header of the exported image.
    return "萌芽稚记 · " + babyName + " · " + typeLabel + "生长曲线（WS/T 423-2022）";
  }

  public final void updateChart() {
    // With no standards the chart's data fields are cleared and the chart is redrawn empty.
    // Measured records are skipped as well, even if some exist.
    if (standards.isEmpty()) {
      LineChart chart = growthChart;
      chart.data = null;
      chart.offsetsCalculated = false;
      chart.indicesToHighlight = null;
      chart.touchListener.lastHighlighted = null;
      chart.invalidate();
      return;
    }

    ArrayList filteredStandards = new ArrayList<>();
    for (Object item : standards) {
      // Standards past month 24 are dropped to match the 0–24 x-axis. The rest are sorted with
      // SortComparator(5) before the entries are built.
      if (((GrowthStandard) item).getMonth() <= 24) {
        filteredStandards.add(item);
      }
    }

    List sortedStandards = CollectionsKt.sortedWith(filteredStandards, new SortComparator(5));

    // Each standard contributes one point for each line: P3 for the low line, P50 for the average
    // line and P97 for the high line, all at the same month.
    ArrayList lowEntries = new ArrayList<>(sortedStandards.size());
    for (GrowthStandard standard : (Iterable<GrowthStandard>) sortedStandards) {
      lowEntries.add(new Entry(standard.getMonth(), standard.getP3()));
    }
    LineDataSet lowSet = createStyledDataSet(lowEntries, "偏低", "#d97070");

    ArrayList averageEntries = new ArrayList<>(sortedStandards.size());
    for (GrowthStandard standard : (Iterable<GrowthStandard>) sortedStandards) {
      averageEntries.add(new Entry(standard.getMonth(), standard.getP50()));
    }
    LineDataSet averageSet = createStyledDataSet(averageEntries, "平均", "#369b74");

    ArrayList highEntries = new ArrayList<>(sortedStandards.size());
    for (GrowthStandard standard : (Iterable<GrowthStandard>) sortedStandards) {
      highEntries.add(new Entry(standard.getMonth(), standard.getP97()));
    }
    LineDataSet highSet = createStyledDataSet(highEntries, "偏高", "#628ed8");

    LineDataSet[] referenceSets = {lowSet, averageSet, highSet};
    // The reference sets go first, so the measured set, when there is one, is the last data set.
    ArrayList dataSets = CollectionsKt.arrayListOf(referenceSets);

    List measuredEntries;
    if (birthday <= 0L) {
      measuredEntries = CollectionsKt.emptyList();
    } else {
      ArrayList points = new ArrayList<>();
      for (GrowthRecord record : (Iterable<GrowthRecord>) records) {
        Float value;
        switch (growthType) {
          case "height":
            value = record.getHeight();
            break;
          case "weight":
            value = record.getWeight();
            break;
          case "head_circumference":
            value = record.getHeadCircumference();
            break;
          default:
            value = null;
        }
        float ageMonths;
        Entry point;
        // The age is worked out only when the value is non-null and positive. For example, a
        // height of 0 or a record at 25.3 months adds no point, while 68.0 at 6.5 months adds
        // (6.5, 68.0).
        if (value != null && !(value <= 0.0F)
            && !((ageMonths = AgeUtils.calculateAge(birthday, record.getMeasureTime()).months) > 24.0F)) {
          point = new Entry(ageMonths, value.floatValue());
        } else {
          point = null;
        }
        if (point != null) {
          points.add(point);
        }
      }
      // Points are sorted with SortComparator(4), not kept in record order.
      measuredEntries = CollectionsKt.sortedWith(points, new SortComparator(4));
    }

    // The measured set is added only when it has points, so a baby with no usable records gets no
    // "宝宝实测" legend entry.
    if (!measuredEntries.isEmpty()) {
      LineDataSet measuredSet = new LineDataSet(measuredEntries, "宝宝实测");
      int lineColor = Color.parseColor("#E8927C");
      if (measuredSet.colors == null) {
        measuredSet.colors = new ArrayList<>();
      }
      measuredSet.colors.clear();
      measuredSet.colors.add(Integer.valueOf(lineColor));
      int circleColor = Color.parseColor("#E8927C");
      if (measuredSet.circleColors == null) {
        measuredSet.circleColors = new ArrayList<>();
      }
      measuredSet.circleColors.clear();
      measuredSet.circleColors.add(Integer.valueOf(circleColor));
      measuredSet.lineWidth = Utils.convertDpToPixel(2.2F);
      measuredSet.circleRadius = Utils.convertDpToPixel(3.5F);
      measuredSet.drawCircles = true;
      measuredSet.drawValues = false;
      measuredSet.mode = 1;
      dataSets.add(measuredSet);
    }

    LineData chartData = new LineData();
    // Each pair of fields starts at the two extremes of the float range before
    // chartData.calcMinMax() runs over the data sets.
    chartData.yMax = -Float.MAX_VALUE;
    chartData.yMin = Float.MAX_VALUE;
    chartData.xMax = -Float.MAX_VALUE;
    chartData.xMin = Float.MAX_VALUE;
    chartData.leftAxisMax = -Float.MAX_VALUE;
    chartData.leftAxisMin = Float.MAX_VALUE;
    chartData.rightAxisMax = -Float.MAX_VALUE;
    chartData.rightAxisMin = Float.MAX_VALUE;
    chartData.dataSets = dataSets;
    chartData.calcMinMax();
    growthChart.setData(chartData);
    growthChart.invalidate();

    // 有记录超出 24 月龄时仅提示一次
    if (!outOfRangeNotified && birthday > 0L) {
      // Checks every record, whatever the growthType and whether the record has a value for it.
      // The method returns after the first toast.
      for (GrowthRecord record : (Iterable<GrowthRecord>) records) {
        if (AgeUtils.calculateAge(birthday, record.getMeasureTime()).months > 24.0F) {
          outOfRangeNotified = true;
          Context context = requireContext();
          String message = getString(R.string.text_chart_out_of_range);
          AnimatorListenerBase.showToast(context, message);
          return;
        }
      }
    }
  }

  public final void setBabyList(List list) {
    // Stored before any check, so an empty list is kept as well.
    this.babies = list;
    boolean isEmpty = list.isEmpty();
    if (!isEmpty) {
      SharedPreferences prefs = requireContext().getSharedPreferences("growth_baby", Context.MODE_PRIVATE);
      // Defaults to -1 when no id has been saved; it then matches only a baby whose id is -1.
      long currentId = prefs.getLong("current_baby_id", -1L);
      BabyInfo current = null;
      for (Object item : list) {
        if (((BabyInfo) item).getId() == currentId) {
          current = (BabyInfo) item;
          break;
        }
      }

      // Falls back to the first baby. The choice is not saved, because selectBaby receives false.
      if (current == null) {
        if (list.isEmpty()) {
          throw new NoSuchElementException("List is empty.");
        }
        current = (BabyInfo) list.get(0);
      }
      // When areEqual(current, selectedBaby) holds, the method returns without calling selectBaby, so
      // the view model is not updated.
      if (Intrinsics.areEqual(current, selectedBaby)) {
        return;
      }
      selectBaby(current, false);
      return;
    }
    // An empty list clears the selection only when one exists, so repeated empty lists push
    // nothing.
    if (selectedBaby != null) {
      selectBaby(null, false);
    }
  }
}
