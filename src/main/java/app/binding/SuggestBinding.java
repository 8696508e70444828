/*
 * Binds the activity_suggest layout: a LinearLayout root holding a Button, two EditTexts and a
 * MyToolbar. inflate loads the layout and gives the root to bind. bind finds btn_submit,
 * edt_connect, edt_describe and web_title in that order and builds the binding only when all four
 * exist. The first one not found is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.model.base.view.MyToolbar;
import com.weather.host.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SuggestBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * All four fields are required views; bind never constructs this object with any of them null.
     */
    public final Button submitButton;
    public final EditText connectEdit;
    public final EditText describeEdit;
    public final MyToolbar toolbar;

    public SuggestBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button submitButton,
            @NonNull EditText connectEdit,
            @NonNull EditText describeEdit,
            @NonNull MyToolbar toolbar
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.connectEdit = connectEdit;
        this.describeEdit = describeEdit;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is unattached and the root is added afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuggestBinding bind(@NonNull View rootView) {

        int id;
        // Tracks the lookup in progress. For example, if edt_describe and web_title were both
        // absent, the exception would name edt_describe, because lookups stop at the first null.
        missingId:
        {
            id = R.id.btn_submit;
            Button submitButton = rootView.findViewById(id);
            if (submitButton != null) {
                id = R.id.edt_connect;
                EditText connectEdit = rootView.findViewById(id);
                if (connectEdit != null) {
                    id = R.id.edt_describe;
                    EditText describeEdit = rootView.findViewById(id);
                    if (describeEdit != null) {
                        // The toolbar ID comes from a different R class than the other three IDs
                        // here.
                        id = com.water.cmlib.R.id.web_title;
                        MyToolbar toolbar = rootView.findViewById(id);
                        if (toolbar != null) {
                            // Reached only after all four lookups succeed; the root must be a
                            // LinearLayout for the cast to succeed.
                            return new SuggestBinding((LinearLayout) rootView, submitButton, connectEdit, describeEdit, toolbar);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName converts the tracked int ID into a readable package:type/entry string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
