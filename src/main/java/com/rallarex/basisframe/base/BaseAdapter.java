package com.rallarex.basisframe.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.adapter.ItemViewClickListener;

/**
 * 基类adapter
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    /**
     * item 点击监听
     * @param <T> 数据类型
     */
    public interface OnItemClickListener<T> {
        /**
         * 点击监听器
         * @param adapter 适配器
         * @param t 数据
         * @param position 点击位置
         */
        void onItemClick(RecyclerView.Adapter<?> adapter, T t, int position);
    }

    /**
     * 展示View
     */
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Delegates to the subclass hook, passing the view type unchanged.
        return createItemViewHolder(viewGroup, viewType);
    }

    /**
     * 创建 ViewHolder
     * @param parent 父布局
     * @param viewType 布局唯一标识
     * @return 新建的ViewHolder
     */
    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 展示数据
     */
    @Override
    public void onBindViewHolder(@NonNull final VH vh, final int position) {
        // Set on every bind; the click reports the holder's position at that time, so a row moved
        // by an insert or removal above it reports where it is now.
        vh.itemView.setOnClickListener(new ItemViewClickListener(this, vh));
        // bindItem runs after the default listener is set, so it may replace that listener.
        bindItem(vh, position);
    }

    /**
     * 绑定数据，进行operation
     * @param vh 要绑定的ViewHolder
     * @param position 数据位置
     */
    public abstract void bindItem(VH vh, int position);

    @Override
    public int getItemCount() {
        // Returns 0, so a subclass must override this to show any rows.
        return 0;
    }

    /**
     * Stays null until setOnItemClickListener is called.
     */
    public OnItemClickListener<T> itemClickListener;

    /**
     * 给item注册 用户操作监听
     * @param itemClickListener Item监听器
     */
    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
