package app.ui.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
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
}
