/*
 * Empty Hilt module installed in ViewModelComponent, declaring no bindings.
 */
package tj.somon.somontj.di.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface ViewModelModule
