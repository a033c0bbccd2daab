package app.media.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

/**
 * Shows one background resource. setBackgroundRes must be called before the view is created.
 */
public class ImageFragment extends Fragment {

    private ImageView imageView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the layout's root are not applied.
        View view = inflater.inflate(R.layout.S0, null);
        imageView = view.findViewById(R.id.M0);
        // Read from the arguments, which the system hands on to an instance it recreates; with no
        // setBackgroundRes call there are none, and view creation throws.
        imageView.setBackgroundResource(requireArguments().getInt("backgroundRes"));
        return view;
    }

    public void setBackgroundRes(Integer backgroundRes) {
        Bundle arguments = new Bundle();
        arguments.putInt("backgroundRes", backgroundRes);
        setArguments(arguments);
    }
}
