package id.zelory.compressor

import android.content.Context
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.k1_2
import kotlinx.coroutines.withContext
import p1.a_2
import p1.d_2

/**
 * Image compressor
 *
 */
object b_2 {

    /**
     * a suspending function to compress an image file
     *
     * @param context the context
     * @param imageFile the image file to compress
     * @param dispatcher a coroutine context
     * @param configuration a configuration for this compression
     * @return a new image file
     */
    suspend fun a(
        context: Context,
        imageFile: File,
        dispatcher: CoroutineContext = k1_2.c(),
        configuration: a_2.() -> Unit = {
            // default constraint with all default values
            d_2.b(this, 0, 0, null, 0, 15, null)
        },
    ): File = withContext(dispatcher) {
        val compressor = a_2()

        configuration(compressor)

        // Work starts from the file returned by e_2.d, not imageFile itself; each step replaces
        // this reference.
        var compressedImageFile = e_2.d(context, imageFile)

        // apply each constraint until it is satisfied
        compressor.b().forEach { component ->
            while (!component.b(compressedImageFile)) {
                compressedImageFile = component.a(compressedImageFile)
            }
        }

        compressedImageFile
    }
}
