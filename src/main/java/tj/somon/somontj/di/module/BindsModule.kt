/*
 * Adds no bindings of its own; including it brings in the bindings from AuthorNavigatorModule.
 */
package tj.somon.somontj.di.module

import dagger.Module

@Module(includes = [AuthorNavigatorModule::class])
interface BindsModule
