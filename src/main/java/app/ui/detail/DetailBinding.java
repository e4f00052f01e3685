/*
 * Holds typed references to the detail layout's views, which are two TextViews, a FrameLayout and
 * the root ConstraintLayout. inflate produces a concrete DetailBindingImpl.
 */
package app.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.PlainBinding;
import com.wcpandroidvce.pkctsapple.R;

public abstract class DetailBinding extends ViewDataBinding {
	/**
	 * Because it is assigned in the static block rather than at its declaration, it is not a
	 * compile-time constant, so other classes read its value at run time.
	 */
	public static final int DEFAULT_VALUE;
	public final TextView firstText;
	public final TextView secondText;
	public final FrameLayout container;
	public final ConstraintLayout rootLayout;

	static {
		DEFAULT_VALUE = 0;
	}
	
	public DetailBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, FrameLayout container, ConstraintLayout rootLayout) {
		super(bindingComponent, root, localFieldCount);
		this.firstText = firstText;
		this.secondText = secondText;
		this.container = container;
		this.rootLayout = rootLayout;
	}

	public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
		// Passes the layout id, parent and attach flag to PlainBinding and wraps the inflated root
		// in DetailBindingImpl.
		return new DetailBindingImpl(PlainBinding.Companion.inflateRoot(inflater, R.layout.detail, parent, attach));
	}
}
