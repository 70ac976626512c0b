/*
 * Backs a grid-based RecyclerView for a visual novel's details screen. The list starts with fixed
 * rows read from a resource array, then takes save-file sections that setSaveFiles appends and
 * clearExtraItems trims back to those fixed rows. Each section is a header, one single-column tile
 * per save file and a spacer that completes the last grid row, sized by spanSizeLookup. The
 * game-path spinner is filled from the view model's search results, and each selection is written
 * back as the game index. setBusy and isInteractive keep controls enabled for a short grace period
 * after work starts, then a delayed rebind disables them.
 */
package com.norraria.plus.details;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.norraria.plus.R;
import com.norraria.plus.vn.VNViewModel;
import com.norraria.plus.vn.VisualNovel;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import unnamed.BaseActivity;
import unnamed.DebugLog;
import unnamed.ImageLink;
import unnamed.ItemListAdapter;
import unnamed.PhotoItem;
import unnamed.ScreenshotPagerAdapter;
import unnamed.SettingsExtra;
import unnamed.StorageEntry;

public class DetailsAdapter extends ItemListAdapter<DetailsAdapter.DetailsItem, DetailsAdapter.DetailsViewHolder> {
  /**
   * Length of the grace window; isInteractive compares elapsed time against it with a strict
   * greater-than.
   */
  private static final long BUSY_GRACE_MS = 150;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public final VNViewModel source;
  public final ArrayAdapter<VNViewModel.SaveEntry> spinnerAdapter;
  public final int columnCount, sectionSpacing, fixedItemCount, placeholderColor;
  public final String titleText, subtitleText;
  public View.OnClickListener coverClickListener, buttonClickListener;
  public ScreenshotSelectionListener selectionListener;
  /**
   * Both are read by isInteractive; lastChangeTime is stamped only when busy turns on.
   */
  public boolean busy;
  public long lastChangeTime;
  /**
   * Current screenshot page; -1 means none chosen yet, and it outlives rebinds so the pager
   * reopens on the same page.
   */
  public int selectedIndex = -1;
  /**
   * Set in onCreateViewHolder and reused when binding cover and save images, so it is null until
   * the first holder is created.
   */
  public Context themeContext;
  
  public DetailsAdapter(BaseActivity context, VNViewModel source) {
    super(new ArrayList<>());
    final VisualNovel vn = source.getRepository();
    this.source = source;
    columnCount = context.getResources().getInteger(R.integer.details_save_list_columns);
    titleText = vn.getLocalizedTitle(context);
    subtitleText = source.describeSaveDetails(context);
    spinnerAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item);
    // Each change of the search results replaces the spinner contents entirely; the raw Collection
    // cast lets the observed list be added as SaveEntry items.
    source.getSearchResults().observe(context, list -> {
      spinnerAdapter.clear();
      spinnerAdapter.addAll((Collection) list);
    });
    sectionSpacing = context.getResources().getDimensionPixelOffset(R.dimen.details_save_section_spacing);
    setHasStableIds(true);
    TypedValue typedValue = new TypedValue();
    context.getTheme().resolveAttribute(R.attr.placeholderBackground, typedValue, true);
    // Used as the background of grid spacer cells.
    placeholderColor = typedValue.data;
    
    TypedArray layouts = context.getResources().obtainTypedArray(R.array.details_start_layout);
    
    // Keeps the resource array's order; the screenshots row is dropped when the novel reports zero
    // images for countImages(false).
    for (int i = 0; i < layouts.length(); i++) {
      final int layoutRes = layouts.getResourceId(i, 0);
      
      if (layoutRes != R.layout.details_screenshots || vn.countImages(false) != 0) {
        addItem(new DetailsItem(layoutRes));
      }
    }
    
    // Everything added so far counts as fixed; clearExtraItems removes only the rows added after
    // this point.
    fixedItemCount = getItemCount();
    layouts.recycle();
  }

  @Override
  public int getItemViewType(int position) {
    return getItem(position).viewType;
  }
  
  public void setCoverClickListener(View.OnClickListener coverClickListener) {
    this.coverClickListener = coverClickListener;
  }

  public void bindItemView(DetailsViewHolder holder, int position) {
    super.bindBase(holder, position);
    DetailsItem item = getItem(position);
    // Rows default to non-recyclable because they hold one-off state such as the spinner listener
    // and the screenshot pager; only save tiles opt back in below.
    holder.setIsRecyclable(false);
    
    if (item.viewType == R.layout.details_metadata_layout) {
      if (holder.imageView != null) {
        source.getRepository().loadCover(holder.imageView, themeContext);
  
        if (source.getRepository().getCover() != null) {
          holder.imageView.setOnClickListener(coverClickListener);
          holder.imageView.setClickable(true);
        } else {
          holder.imageView.setClickable(false);
          holder.imageView.setForeground(null);
        }
      }
      
      if (holder.titleView != null) {
        holder.titleView.setVisibility(View.VISIBLE);
        holder.titleView.setText(titleText);
      }
      
      holder.subtitleView.setText(subtitleText);
      
      if (holder.actionButton != null) {
        holder.actionButton.setEnabled(isInteractive());
        holder.actionButton.setOnClickListener(buttonClickListener);
      }
    } else if (item.viewType == R.layout.details_game_path_layout) {
      holder.pathSpinner.setAdapter(spinnerAdapter);
      SettingsExtra settings = (SettingsExtra) source.getSettingsLive().getValue();
      
      // The listener is attached only after the stored index is applied, and is removed while busy
      // or before settings load, so user selections are forwarded only in the normal state.
      if (!busy && settings != null) {
        // Skips the selection when the stored index is past the current spinner entries, e.g.
        // index 2 with only 2 entries loaded.
        if (settings.getGameIndex() < spinnerAdapter.getCount()) {
          holder.pathSpinner.setSelection(settings.getGameIndex());
        }
        
        holder.pathSpinner.setOnItemSelectedListener(spinnerListener);
      } else {
        holder.pathSpinner.setOnItemSelectedListener(null);
      }
      
      holder.pathSpinner.setEnabled(isInteractive());
    } else if (item.viewType == R.layout.details_save_file_header_text || item.viewType == R.layout.details_save_file_header_text_empty) {
      holder.titleView.setText(item.label);
    } else if (item.viewType == R.layout.details_save_file_list_item) {
      holder.setIsRecyclable(true);
      PhotoItem saveFile = Objects.requireNonNull(item.saveFile);
      
      // Only when neither the novel cover nor the save's photo exists.
      if (source.getRepository().getCover() == null && saveFile.photo == null) {
        // nothing to show: drop any earlier image request on this view
        Picasso.get().cancelRequest(holder.imageView);
      }
      
      // The tile title is formatted from the save's priority value.
      holder.titleView.setText(String.format(holder.itemView.getContext().getString(R.string.label_save_file_title), saveFile.priority));
      saveFile.loadInto(holder.imageView, source.getRepository().getCover(), R.drawable.placeholder, themeContext);
      holder.itemView.setEnabled(isInteractive());
      // Disabled tiles are dimmed to 30% opacity as well as made unclickable.
      holder.itemView.setAlpha(isInteractive() ? 1 : 0.3f);
    } else if (item.viewType == R.layout.empty_view) {
      holder.itemView.setBackgroundColor(placeholderColor);
    } else if (item.viewType == R.layout.details_screenshots) {
      LoopingViewPager pager = holder.itemView.findViewById(R.id.pager);
      
      // A pager that already has an adapter was set up earlier, so setup runs once per screenshot
      // row view.
      if (pager.getAdapter() == null) {
        setupScreenshots(holder.itemView);
      }
    }
  }

  /**
   * The timestamp is taken only when entering the busy state, so the 150 ms grace in isInteractive
   * counts from that moment; a second rebind after the grace disables the controls.
   */
  public void setBusy(boolean busy) {
    if (this.busy != busy) {
      if (busy) {
        lastChangeTime = System.currentTimeMillis();
        // Runs 151 ms later so the rebind lands strictly after the grace window, when
        // isInteractive turns false and controls disable.
        handler.postDelayed(this::notifyItemsChanged, BUSY_GRACE_MS + 1);
      }

      this.busy = busy;
      // This immediate rebind still falls within the grace window, so controls stay enabled until
      // the delayed one.
      notifyItemsChanged();
    }
  }

  public final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      DebugLog.log("DD Selected index " + position + " of " + parent.getCount());
      // The spinner position is used directly as the game index, matching how bindItemView
      // restores it with setSelection.
      source.setGameIndex(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
  };
  
  public void setSelectionListener(ScreenshotSelectionListener listener) {
    this.selectionListener = listener;
  }
  
  /**
   * Loads the page at selectedIndex rather than the loaded page, then reports the full list
   * read-only with that index.
   */
  private void loadScreenshot(ImageView slideshowImage, List<ImageLink> links, View view) {
    Context themeContext = new ContextThemeWrapper(slideshowImage.getContext(), R.style.GrayscaleMainIcon);
    links.get(selectedIndex).loadInto(slideshowImage, R.drawable.placeholder_4by3, themeContext);
    
    if (selectionListener != null) {
      selectionListener.onScreenshotSelected(view, Collections.unmodifiableCollection(links), selectedIndex);
    }
  }

  public void setSaveFiles(VNViewModel.SaveEntry entry, List<PhotoItem> saveFiles) {
    // A null or empty list still gets a header, using the empty-variant layout.
    int viewType = (saveFiles == null || saveFiles.isEmpty()) ? R.layout.details_save_file_header_text_empty : R.layout.details_save_file_header_text;

    addItem(new DetailsItem(viewType, entry));

    if (saveFiles != null) {
      for (PhotoItem item : saveFiles) {
        // Each save tile spans one grid column.
        addItem(new DetailsItem(R.layout.details_save_file_list_item, entry, item, 1));
      }

      // For example, with 3 columns and 7 saves the remainder is 1, so a spacer spanning 2 columns
      // completes the last row.
      int remainder = saveFiles.size() % columnCount;

      // fill the last grid row with a spacer
      if (remainder > 0) {
        int expandBy = columnCount - remainder;
        addItem(new DetailsItem(R.layout.empty_view, null, null, expandBy));
      }
    }

    notifyItemsChanged();
  }

  public final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
    @Override
    public int getSpanSize(int position) {
      // A span of 0, as used by fixed rows and headers, means the item fills the whole row.
      return getItem(position).spanSize > 0 ? getItem(position).spanSize : columnCount;
    }
  };

  public final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // The rect is reused between calls, so it is cleared before any spacing is set.
      outRect.setEmpty();
      int pos = parent.getChildAdapterPosition(view);
      if (pos == RecyclerView.NO_POSITION) {
        return;
      }
      int viewType = getItemViewType(pos);

      if (viewType == R.layout.details_save_file_header_text || viewType == R.layout.details_save_file_header_text_empty) {
        // Section headers get top spacing, except one placed directly after the subheader row.
        if (getItemViewType(pos - 1) != R.layout.details_save_files_subheader) {
          outRect.top = sectionSpacing;
        }
      }
    }
  };

  public RecyclerView.ItemDecoration getItemDecoration() {
    return itemDecoration;
  }

  public final boolean isInteractive() {
    // For example, with busy set at time T, a call at T+100 still returns true and one at T+151
    // returns false; when not busy, only loaded settings are needed.
    boolean afterDelay = (System.currentTimeMillis() - lastChangeTime) > BUSY_GRACE_MS;
    return (!busy || !afterDelay) && source.getSettingsLive().getValue() != null;
  }

  @Override
  public long getItemId(int position) {
    DetailsItem item = getItem(position);
    
    // Ids must stay unique and stable because stable ids are enabled. Fixed rows use their layout
    // id, headers hash their label, tiles hash their save file, and spacers hash their position.
    switch (item.viewType) {
      case R.layout.details_metadata_layout:
      case R.layout.details_screenshots:
      case R.layout.details_game_path_layout:
        return item.viewType;
      case R.layout.details_save_file_header_text:
      case R.layout.details_save_file_header_text_empty:
        return Objects.hash(item.viewType, item.label);
      case R.layout.details_save_file_list_item:
        return Objects.hash(item.viewType, item.saveFile);
      case R.layout.empty_view:
        return Objects.hash(item.viewType, position);
    }

    return item.viewType;
  }

  public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
    return spanSizeLookup;
  }

  @Override
  public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Replaced on every holder creation with a grayscale-themed wrapper of the parent's context.
    themeContext = new ContextThemeWrapper(parent.getContext(), R.style.GrayscaleMainIcon);
    return new DetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemView((DetailsViewHolder) holder, position);
  }

  public SelectedSave getSaveSelection(int position) {
    final DetailsItem item = getItem(position);
    final SelectedSave selectedSave;

    // Only save tiles with a label qualify. The slot is the spinner entry whose path matches the
    // tile's entryKey, or null if none matches, and the index is the save's priority.
    if (item.viewType == R.layout.details_save_file_list_item && item.saveFile != null && item.label != null) {
      VNViewModel.SaveEntry slot = null;

      for (int i = 0; i < spinnerAdapter.getCount(); i++) {
        VNViewModel.SaveEntry entry = spinnerAdapter.getItem(i);

        if (entry != null && entry.path.equals(item.entryKey)) {
          slot = entry;
          break;
        }
      }

      selectedSave = new SelectedSave(slot, item.saveFile.priority);
    } else {
      selectedSave = null;
    }

    return selectedSave;
  }
  
  public void setButtonClickListener(View.OnClickListener buttonClickListener) {
    this.buttonClickListener = buttonClickListener;
  }
  
  public interface ScreenshotSelectionListener {
    void onScreenshotSelected(View view, Collection<ImageLink> links, int index);
  }

  public void setupScreenshots(View view) {
    final PageIndicatorView indicator = view.findViewById(R.id.indicator);
    final LoopingViewPager pager = view.findViewById(R.id.pager);
    final ImageView slideshowImage = view.findViewById(R.id.back_image);
    final boolean enableAgeRestricted;
    Resources res = pager.getContext().getResources();
    // Falls back to the resource default when the user has never set the age-restriction
    // preference.
    enableAgeRestricted = PreferenceManager
        .getDefaultSharedPreferences(pager.getContext())
        .getBoolean(
            res.getString(R.string.settings_content_show_age_restriction_screenshots_key),
            res.getBoolean(R.bool.default_show_age_restrictive_content)
        );
    // The argument is true when age-restricted screenshots must be hidden.
    List<ImageLink> links = source.getScreenshots(!enableAgeRestricted);
    pager.setOffscreenPageLimit(2);

    final ScreenshotPagerAdapter adapter = new ScreenshotPagerAdapter(pager.getContext(), links);
    pager.setAdapter(adapter);
    indicator.setCount(pager.getIndicatorCount());
    
    pager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
      @Override
      public void onIndicatorProgress(int position, float positionOffset) {
        indicator.setProgress(position, positionOffset);
      }
      
      @Override
      public void onIndicatorPageChange(int position) {
        // Records the page so later loads and rebinds use the page the user moved to.
        DetailsAdapter.this.selectedIndex = position;
        indicator.setSelection(position);
      }
    });
    
    // start at a random screenshot the first time; with every screenshot hidden there is none
    if (selectedIndex == -1 && pager.getIndicatorCount() > 0) {
      selectedIndex = new Random().nextInt(pager.getIndicatorCount());
    }
    
    // The item index is selectedIndex plus one, so with selectedIndex still -1 (no screenshots) it
    // is 0.
    pager.setCurrentItem(selectedIndex + 1);
    // On each page load the back image is redrawn from selectedIndex and the selection listener is
    // notified.
    adapter.setLoadListener(page -> loadScreenshot(slideshowImage, links, page));
  }
  
  public static class SelectedSave {
    public final VNViewModel.SaveEntry slot;
    public final int index;
    
    public SelectedSave(VNViewModel.SaveEntry slot, int index) {
      this.slot = slot;
      this.index = index;
    }
  }

  @Override
  public void clearExtraItems() {
    // Removes from the end down to fixedItemCount so earlier positions don't shift during the
    // loop.
    for (int i = getItemCount() - 1; i >= fixedItemCount; i--) {
      removeItem(i);
    }
  }

  public VNViewModel.SaveEntry getSelectedSlot() {
    SettingsExtra settings = (SettingsExtra) source.getSettingsLive().getValue();
    // Returns the spinner entry at the stored game index, or null before settings load.
    return settings != null ? spinnerAdapter.getItem(settings.getGameIndex()) : null;
  }

  public static class DetailsViewHolder extends BaseViewHolder {
    public final ImageView imageView;
    public final TextView titleView, subtitleView;
    public final Button actionButton;
    public final Spinner pathSpinner;

    /**
     * Looks up only the views that the given layout holds; the other fields stay null, and
     * bindItemView reads each by view type.
     */
    public DetailsViewHolder(View view, int viewType) {
      super(view);

      if (viewType == R.layout.details_metadata_layout) {
        imageView = view.findViewById(R.id.cover_image);
        titleView = view.findViewById(android.R.id.text1);
        subtitleView = view.findViewById(android.R.id.text2);
        actionButton = view.findViewById(android.R.id.button1);
        pathSpinner = null;
      } else if (viewType == R.layout.details_game_path_layout) {
        imageView = null;
        subtitleView = titleView = null;
        actionButton = null;
        pathSpinner = view.findViewById(android.R.id.input);
      } else if (viewType == R.layout.details_save_file_header_text || viewType == R.layout.details_save_file_header_text_empty) {
        imageView = null;
        titleView = view.findViewById(android.R.id.text1);
        subtitleView = null;
        actionButton = null;
        pathSpinner = null;
      } else if (viewType == R.layout.details_save_file_list_item) {
        imageView = view.findViewById(R.id.save_image);
        titleView = view.findViewById(android.R.id.text1);
        subtitleView = null;
        actionButton = null;
        pathSpinner = null;
      } else {
        imageView = null;
        titleView = subtitleView = null;
        actionButton = null;
        pathSpinner = null;
      }
    }
  }

  public static class DetailsItem {
    public final int viewType;
    public final StorageEntry entryKey;
    public final String label;
    public final PhotoItem saveFile;
    public int spanSize;

    public DetailsItem(int layoutRes) {
      this(layoutRes, null);
    }

    public DetailsItem(int layoutRes, VNViewModel.SaveEntry entry) {
      this(layoutRes, entry, null, 0);
    }

    /**
     * entryKey and label come from the entry's path and display name, and both stay null when no
     * entry or display path is given.
     */
    public DetailsItem(int layoutRes, VNViewModel.SaveEntry entry, PhotoItem item, int spanSize) {
      this.viewType = layoutRes;
      this.entryKey = entry != null ? entry.path : null;
      this.label = entry != null && entry.displayPath != null ? entry.displayPath.getDisplayName() : null;
      this.saveFile = item;
      this.spanSize = spanSize;
    }
  }
}
