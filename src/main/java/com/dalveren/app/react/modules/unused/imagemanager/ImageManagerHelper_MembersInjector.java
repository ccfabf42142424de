/*
 * Dagger members injector for ImageManagerHelper. On each injectMembers call it asks the provider
 * for a SaveImageInteractor and writes it into the helper's public field through the static
 * injectMSaveImageInteractor. That static method also lets other code set the field directly.
 * create is a static shortcut for the constructor.
 */
package com.dalveren.app.react.modules.unused.imagemanager;

import com.dalveren.app.domain.interactor.SaveImageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageManagerHelper_MembersInjector
    implements MembersInjector<ImageManagerHelper>
{
    private final Provider<SaveImageInteractor> mSaveImageInteractorProvider;
    
    public ImageManagerHelper_MembersInjector(Provider<SaveImageInteractor> mSaveImageInteractorProvider)
    {
        this.mSaveImageInteractorProvider = mSaveImageInteractorProvider;
    }
    
    public static MembersInjector<ImageManagerHelper> create(Provider<SaveImageInteractor> provider)
    {
        return new ImageManagerHelper_MembersInjector(provider);
    }
    
    public static void injectMSaveImageInteractor(ImageManagerHelper helper, SaveImageInteractor mSaveImageInteractor)
    {
        helper.mSaveImageInteractor = mSaveImageInteractor;
    }
    
    @Override
    public void injectMembers(ImageManagerHelper helper)
    {
        injectMSaveImageInteractor(helper, mSaveImageInteractorProvider.get());
    }
}
