package com.bellavex.common.base.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellavex.common.model.NetworkState;

/**
 * An adapter for paged lists. While the network state is LOADING, hasExtraRow() is true and the
 * subclass counts one row more than its items: that last row is the loading row, which this class
 * creates and binds. Every other row is created by getViewHolder and bound by onBindHolder.
 * Declared in Java so that Kotlin callers can set the state both as the networkState property and
 * through setNetworkState(...).
 */
public abstract class BaseLoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public enum ViewType {
    ITEM_LOADING(0),
    ITEM_NORMAL_LIST(1),
    ITEM_SPECIAL_LIST(2);

    public final int type;

    ViewType(int type) {
      this.type = type;
    }
  }

  private NetworkState networkState;

  @NonNull
  public abstract RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType);

  public abstract void onBindHolder(@NonNull RecyclerView.ViewHolder holder, int position);

  public NetworkState getNetworkState() {
    return networkState;
  }

  /**
   * Adds or removes the loading row when the state moves into or out of LOADING.
   */
  public void setNetworkState(NetworkState networkState) {
    boolean hadExtraRow = hasExtraRow();
    this.networkState = networkState;
    boolean hasExtraRow = hasExtraRow();
    if (hadExtraRow != hasExtraRow) {
      if (hadExtraRow) {
        notifyItemRemoved(getItemCount());
      } else {
        notifyItemInserted(getItemCount() - 1);
      }
    }
  }

  public boolean hasExtraRow() {
    return NetworkState.Companion.getLOADING().equals(networkState);
  }

  @Override
  public int getItemViewType(int position) {
    return hasExtraRow() && position == getItemCount() - 1
        ? ViewType.ITEM_LOADING.type : ViewType.ITEM_NORMAL_LIST.type;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == ViewType.ITEM_LOADING.type) {
      FrameLayout row = new FrameLayout(parent.getContext());
      row.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      ProgressBar progressBar = new ProgressBar(parent.getContext());
      progressBar.setIndeterminate(true);
      row.addView(progressBar, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
      return new LoadingViewHolder(row);
    }
    return getViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof LoadingViewHolder) {
      ((LoadingViewHolder) holder).bindData();
    } else {
      onBindHolder(holder, position);
    }
  }
}
