/*
 * Checks data-binding inflation for layouts reached by alias ids. Each test inflates or binds a
 * layout through DataBindingUtil and asserts the binding's runtime class, its view fields and
 * their ids. The last test walks every layout name in the app's resources and requires a binding
 * for each one whose root tag the generated DataBinderMapperImpl knows.
 */
package com.peltalix.www

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.peltalix.www.databinding.ALoginBinding
import com.peltalix.www.databinding.ASettingBinding
import com.peltalix.www.databinding.ItemMarketBinding
import com.peltalix.www.databinding.SettingsContentBinding
import com.peltalix.www.databinding.TextPairBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A layout reached by a token or word alias gives the mapper's binding, with its views set. */
@RunWith(RobolectricTestRunner::class)
class LayoutAliasBindingTest {
    /**
     * Built on the Robolectric application's context, so the inflated views carry the app's theme
     * and resources.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun tokenAliasInflatesTheMapperBinding() {
        // Inflated with no parent and without attaching, so the binding's root is the layout's own
        // root view.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.M, null, false)
        assertTrue(binding is ASettingBinding)
        // This cast must succeed too, so the one binding object is both an ASettingBinding and a
        // SettingsContentBinding; a mismatch fails here with ClassCastException.
        val settings = binding as SettingsContentBinding
        assertNotNull(settings.backView)
        assertNotNull(settings.settingText1)
        assertNotNull(settings.settingText28)
        assertEquals(R.id.H0, settings.settingText1.id)
        // getBinding on the root returns the very same object only if inflation registered the
        // binding with that root view.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }

    @Test
    fun wordAliasInflatesTheMapperBinding() {
        val binding: ALoginBinding = DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false)
        assertEquals(R.id.login, binding.btnPayment.id)
        assertEquals(R.id.choose_company, binding.btnChooseCompany.id)
        binding.etAccount.setText("user")
        assertEquals("user", binding.etAccount.text.toString())
        assertNotNull(binding.cbRememberPassword)
    }

    @Test
    fun itemBoundByTagIsTheUsersAbstractBinding() {
        // BRVAH's BaseDataBindingHolder binds an inflated row through DataBindingUtil.bind (tag lookup)
        val row = inflater.inflate(R.layout.text_pair, LinearLayout(inflater.context), false)
        // bind finds the binding through the inflated root's tag; the `!!` fails the test when no
        // binding is registered for that tag.
        val binding = DataBindingUtil.bind<TextPairBinding>(row)!!
        assertTrue(binding is ItemMarketBinding)
        binding.textView2.text = "IF2501"
        assertEquals("IF2501", binding.textView2.text.toString())
    }

    @Test
    fun everyLayoutNameInflatesToTheBindingOfItsTag() {
        // The generated mapper: getLayoutId returns 0 for a tag it does not know.
        val mapper = DataBinderMapperImpl()
        var bound = 0
        // the app's own layout names: its layout files and its values aliases
        val res = java.io.File("src/main/res")
        // A path relative to the working directory, so the test has to run from the module folder
        // for the layout folder to be found.
        val names = res.resolve("layout").list()!!.map { it.removeSuffix(".xml") } +
            Regex("""name="(\w+)"""").findAll(res.resolve("values/layout_aliases.xml").readText()).map { it.groupValues[1] }
        for (name in names) {
            // getField throws NoSuchFieldException for a name that has no R.layout field, which
            // fails the test.
            val field = R.layout::class.java.getField(name)
            // Inflated only to read the root's tag; the LinearLayout supplies layout params, and
            // the view is not attached to it.
            val root = inflater.inflate(field.getInt(null), LinearLayout(inflater.context), false)
            // Roots without a String tag are skipped, as are tags the mapper returns 0 for, so
            // neither kind adds to bound.
            val tag = root.tag as? String ?: continue
            if (mapper.getLayoutId(tag) == 0) continue
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false)
            assertNotNull(field.name, binding)
            bound++
        }
        // bound counts only the layouts that reached the assertion; the lower bound keeps the test
        // from passing when most layouts are skipped.
        assertTrue("bound $bound", bound >= 135 + 100)
    }
}
