package cn.ralverel.minespacex.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import cn.ralverel.minespacex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** aapt's resource table reaches Robolectric: a theme of the app and a binding over its layout. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void bindingInflatesFromTheAppLayoutUnderTheAppTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MineSpaceX_Green);

        DialogIllustrationBinding binding = DialogIllustrationBinding.inflate(LayoutInflater.from(context));
        binding.dialogIllustrationTitle.setText(R.string.theme_green);

        assertEquals("Green", binding.dialogIllustrationTitle.getText().toString());
        TypedValue primary = new TypedValue();
        context.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true);
        assertEquals(context.getColor(R.color.md_green), primary.data);
    }
}
