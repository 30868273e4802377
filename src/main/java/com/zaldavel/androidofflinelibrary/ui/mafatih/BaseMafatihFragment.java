package com.zaldavel.androidofflinelibrary.ui.mafatih;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.unnamed.b.atv.model.TreeNode;
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment;

/**
 * A tab of the Mafatih home. Its tree is filled once the view exists; a click on a node goes to
 * the hosting activity (MafatihHomeActivity), which opens the page of a leaf.
 */
public abstract class BaseMafatihFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseFragment<V, P> {

    protected abstract void fillTree();

    public TreeNode.TreeNodeClickListener getNodeClickListener() {
        return new NodeClickListener();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillTree();
    }

    public class NodeClickListener implements TreeNode.TreeNodeClickListener {
        @Override
        public void onClick(TreeNode node, Object value) {
            ((TreeNode.TreeNodeClickListener) getActivity()).onClick(node, value);
        }
    }
}
