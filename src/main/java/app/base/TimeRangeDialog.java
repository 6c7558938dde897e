/*
 * Lets the user pick a start and an end time in two 24-hour TimePickers and reports them to a
 * TimeRangeListener as one "start - end" string. The main constructor takes the first two
 * digits:digits matches from the given text as startTime and endTime. onCreate then inflates the
 * layout, binds the views, seeds the pickers from those strings, or the strings from the pickers,
 * and wires the buttons. Time-change listeners keep both strings in step with the pickers.
 * Reflection on NumberPicker internals hides the divider lines and recolours the numbers.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.utils.CommonUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 获取时间区间
 */
public class TimeRangeDialog extends Dialog {
  //开始时间
  public TimePicker startPicker;
  //结束时间
  public TimePicker endPicker;
  //上下文
  public Context context;
  //左侧按钮
  public View cancelButton;
  //右侧按钮
  public View submitButton;
  /**
   * Set by the constructor exactly as matched, such as "9:05", and afterwards by initPickers and
   * the change listeners as zero-padded "HH:mm".
   */
  public String startTime;
  public String endTime;
  /**
   * Pixel width for the window: the screen width minus 80dp, set only by the four-argument
   * constructor and left at 0 by the others.
   */
  public int dialogWidth;
  /**
   * Set only by the four-argument constructor; both button handlers call it.
   */
  public TimeRangeListener listener;

  private void bindViews() {
    this.startPicker = (TimePicker) findViewById(R.id.timePickerStart);
    this.endPicker = (TimePicker) findViewById(R.id.timePickerEnd);
    this.cancelButton = findViewById(R.id.cancelBtn);
    this.submitButton = findViewById(R.id.submitBtn);
  }

  /**
   * 为TimePicker中的NumberPicker设置左右间距
   */
  private void setPickerMargins(TimePicker picker) {
    for (NumberPicker numberPicker : findNumberPickers(picker)) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(30, 0, 30, 0);
      numberPicker.setLayoutParams(params);
    }
  }


  /**
   * Finds the hour, minute and AM/PM spinners by the framework ids "hour", "minute" and "amPm" in
   * the android package and restyles each one.
   */
  private void styleTimePicker(TimePicker picker) {
    Resources systemResources = Resources.getSystem();
    int hourId = systemResources.getIdentifier("hour", "id", "android");
    int minuteId = systemResources.getIdentifier("minute", "id", "android");
    int AmPmId = systemResources.getIdentifier("amPm", "id", "android");

    NumberPicker hoursPicker = (NumberPicker) picker.findViewById(hourId);
    NumberPicker minutePicker = (NumberPicker) picker.findViewById(minuteId);
    NumberPicker AmPmPicker = (NumberPicker) picker.findViewById(AmPmId);

    styleNumberPicker(hoursPicker);
    styleNumberPicker(minutePicker);
    styleNumberPicker(AmPmPicker);


  }

  /**
   * Both buttons call the listener before dismissing; submit joins the current strings, e.g.
   * "08:00 - 17:30". Touching outside cancels the dialog without calling either listener method.
   */
  private void setEvent() {
    this.cancelButton.setOnClickListener(v -> {
      this.listener.onLeftClick();
      dismiss();
    });
    this.submitButton.setOnClickListener(v -> {
      this.listener.onRightClick(startTime + " - " + endTime);
      dismiss();
    });
    setCanceledOnTouchOutside(true);
  }




  /**
   * 统一设置容器内各NumberPicker输入框的样式
   */
  private void styleNumberPickers(ViewGroup group) {
    List<NumberPicker> pickers = findNumberPickers(group);
    if(pickers == null) return;
    for(NumberPicker picker: pickers) {
      EditText editText = findEditText(picker);
      editText.setFocusable(false);
      editText.setGravity(Gravity.CENTER);
      editText.setTextSize(TypedValue.COMPLEX_UNIT_MM, AutoSizeUtils.mm2px(getContext(), 25));
      editText.setTextColor(context.getResources().getColor(R.color.base_black));
    }
  }

  /**
   * 查找NumberPicker
   */
  private List<NumberPicker> findNumberPickers(ViewGroup root) {
    List<NumberPicker> pickers = new ArrayList<NumberPicker>();
    if(root == null) {
      return pickers;
    }
    for(int i = 0; i < root.getChildCount(); i++) {
      View child = root.getChildAt(i);
      if(child instanceof NumberPicker) {
        pickers.add((NumberPicker) child);
      } else if(child instanceof LinearLayout) {
        List<NumberPicker> result = findNumberPickers((ViewGroup) child);
        if(result.size() > 0) {
          return result;
        }
      }
    }
    return pickers;
  }

  /**
   * 设置 numberPicker 文字颜色
   */

  private void styleNumberPicker(NumberPicker numberPicker) {
    int count = numberPicker.getChildCount();
    int color = context.getResources().getColor(R.color.base_black);

    // From API 29 NumberPicker has public setTextSize and setTextColor, so the values are set
    // directly; the size comes from AutoSizeUtils.mm2px.
    if (Build.VERSION.SDK_INT >= 29) {
      numberPicker.setTextSize(AutoSizeUtils.mm2px(getContext(), 25));
      numberPicker.setTextColor(context.getResources().getColor(R.color.base_black));
    }

    // Below that, the wheel is drawn with the private Paint field mSelectorWheelPaint, which is
    // read by reflection and recoloured; each child is also coloured as an EditText. The three
    // listed reflection exceptions are swallowed, leaving the default colours.
    for (int i = 0; i < count; i++) {
      View child = numberPicker.getChildAt(i);
      try {
        // 反射获取 NumberPicker 中的 mSelectorWheelPaint 字段
        Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
        selectorWheelPaintField.setAccessible(true);
        ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
        // 直接对 NumberPicker 中的 EditText 设置文本颜色
        ((EditText) child).setTextColor(color);
        // Redraws so the new paint colour shows at once.
        numberPicker.invalidate();
      } catch (NoSuchFieldException e) {
      } catch (IllegalAccessException e) {
      } catch (IllegalArgumentException e) {
      }
    }
  }



  /**
   * 查找EditText
   */
  private EditText findEditText(NumberPicker picker) {
    if(picker == null) {
      return null;
    }
    for(int i = 0; i < picker.getChildCount(); i++) {
      View child = picker.getChildAt(i);
      if(child instanceof EditText) {
        return (EditText) child;
      }
    }
    return null;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is inflated with no parent; the window then takes dialogWidth and a wrap-content
    // height (-2).
    setContentView(LayoutInflater.from(this.context).inflate(R.layout.dialog_time_range_picker, null));
    getWindow().setLayout(this.dialogWidth, -2);
    // bindViews has to run first, because initPickers and setEvent use the bound pickers and
    // buttons.
    bindViews();
    initPickers();
    setEvent();
  }

  private void initPickers() {
    startPicker.setIs24HourView(true);
    endPicker.setIs24HourView(true);
    // Blocking descendant focus keeps the spinners' inner text fields from taking focus.
    startPicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
    endPicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
    hideDividers(startPicker);
    hideDividers(endPicker);
    // Unless CommonUtils.isNull reports either string missing, each is split at its colon, e.g.
    // "9:05" gives hour 9 and minute 5. API 23 added setHour and setMinute; older versions use
    // setCurrentHour and setCurrentMinute.
    if (!CommonUtils.isNull(startTime) && !CommonUtils.isNull(endTime)) {
      if (Build.VERSION.SDK_INT >= 23) {
        startPicker.setHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
        startPicker.setMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));
        endPicker.setHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
        endPicker.setMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
      } else {
        startPicker.setCurrentHour(Integer.parseInt(startTime.substring(0, startTime.indexOf(":"))));
        startPicker.setCurrentMinute(Integer.parseInt(startTime.substring(startTime.indexOf(":") + 1)));
        endPicker.setCurrentHour(Integer.parseInt(endTime.substring(0, endTime.indexOf(":"))));
        endPicker.setCurrentMinute(Integer.parseInt(endTime.substring(endTime.indexOf(":") + 1)));
      }
    } else {
      // Without given times the strings come from the pickers, so the submit text is filled even
      // if the user changes nothing.
      startTime = formatTime(startPicker.getCurrentHour(), startPicker.getCurrentMinute());
      endTime = formatTime(endPicker.getCurrentHour(), endPicker.getCurrentMinute());
    }
    styleTimePicker(startPicker);
    styleTimePicker(endPicker);
    // Every change restyles the picker and rewrites its string in "HH:mm" form.
    startPicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
      styleTimePicker(view);
      startTime = formatTime(hourOfDay, minute);
    });
    endPicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
      styleTimePicker(view);
      endTime = formatTime(hourOfDay, minute);
    });
  }

  /**
   * Zero-pads both parts to two digits: (7, 5) gives "07:05", (13, 30) gives "13:30".
   */
  private static String formatTime(int hourOfDay, int minute) {
    return (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay) + ":" + (minute < 10 ? "0" + minute : "" + minute);
  }

  /**
   * Expects the TimePicker's first child to be a LinearLayout whose second child holds the
   * spinners. For each NumberPicker found there it pulls in the margins and swaps the private
   * mSelectionDivider drawable for an empty ColorDrawable, so no divider lines are drawn.
   */
  private void hideDividers(TimePicker timePicker) {
    LinearLayout llFirst = (LinearLayout) timePicker.getChildAt(0);
    LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(1);
    for (int i = 0; i < mSpinners.getChildCount(); i++) {
      if (mSpinners.getChildAt(i) instanceof NumberPicker) {
        // The field list is read again for each spinner; only the first field named
        // mSelectionDivider is set, then the loop breaks.
        Field[] pickerField = NumberPicker.class.getDeclaredFields();
        adjustPickerLayout((NumberPicker) mSpinners.getChildAt(i));
        for (Field pf : pickerField) {
          if (pf.getName().equals("mSelectionDivider")) {
            pf.setAccessible(true);
            try {
              ColorDrawable colorDrawable = new ColorDrawable();
              pf.set(mSpinners.getChildAt(i), colorDrawable);
            } catch (IllegalArgumentException e) {
              e.printStackTrace();
            } catch (Resources.NotFoundException e) {
              e.printStackTrace();
            } catch (IllegalAccessException e) {
              e.printStackTrace();
            }
            break;
          }
        }
      }
    }
  }

  private void adjustPickerLayout(NumberPicker picker) {
    // The existing layout params are changed in place: margins of -16dp on both sides pull the
    // spinners closer together.
    LinearLayout.LayoutParams numPickerLP = (LinearLayout.LayoutParams) picker.getLayoutParams();
    numPickerLP.setMargins(-dpToPx(16, context), 0, -dpToPx(16, context), 0);
    // Above API 17 the start and end margins are set as well, matching the left and right ones.
    if (Build.VERSION.SDK_INT > 17) {
      numPickerLP.setMarginStart(-dpToPx(16, context));
      numPickerLP.setMarginEnd(-dpToPx(16, context));
    }
  }

  /**
   * This constructor and the next two leave startTime, endTime, listener and dialogWidth unset.
   */
  public TimeRangeDialog(Context context) {
    super(context);
    this.context = context;
  }

  public TimeRangeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.context = context;
  }

  public TimeRangeDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  public TimeRangeDialog(Context context, String time, TimeRangeListener listener) {
    super(context, R.style.dialog);
    this.context = context;
    // Only with at least two matches are the first and second taken, e.g. "08:00 - 17:30" gives
    // "08:00" and "17:30"; fewer leave both null, and initPickers then fills them from the
    // pickers.
    List<String> regEx = CommonUtils.getRegEx(time, "\\d+:\\d+");
    if (!CommonUtils.isNull(regEx) && regEx.size() >= 2) {
      this.startTime = (String) CommonUtils.getRegEx(time, "\\d+:\\d+").get(0);
      this.endTime = (String) CommonUtils.getRegEx(time, "\\d+:\\d+").get(1);
    }
    this.listener = listener;
    // Example: 1080 pixels wide at density 3 gives 1080 - 240 = 840 pixels.
    this.dialogWidth = context.getResources().getDisplayMetrics().widthPixels -dpToPx(80, context);
  }

  /**
   * Receives the cancel click and the submitted "start - end" text.
   */
  public interface TimeRangeListener {
    void onLeftClick();

    void onRightClick(String time);
  }

  /**
   * Rounds up, so 16dp at density 1.33 is 21.28, returned as 22.
   */
  public static int dpToPx(float dpValue, Context context) {
    float scale = context.getResources().getDisplayMetrics().density;
    return (int) Math.ceil(dpValue * scale);
  }

}
