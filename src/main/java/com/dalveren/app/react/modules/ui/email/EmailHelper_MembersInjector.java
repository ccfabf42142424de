/*
 * Dagger members injector that fills the public mSaveImageInteractor field of an EmailHelper.
 * injectMembers takes a value from the provider on each call and passes it to the static setter,
 * which generated code can also call directly; the field must stay non-private for that
 * assignment.
 */
package com.dalveren.app.react.modules.ui.email;

import com.dalveren.app.domain.interactor.SaveImageInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailHelper_MembersInjector implements MembersInjector<EmailHelper> {
    private final Provider<SaveImageInteractor> mSaveImageInteractorProvider;

    public EmailHelper_MembersInjector(final Provider<SaveImageInteractor> mSaveImageInteractorProvider) {
        this.mSaveImageInteractorProvider = mSaveImageInteractorProvider;
    }

    public static MembersInjector<EmailHelper> create(final Provider<SaveImageInteractor> provider) {
        return new EmailHelper_MembersInjector(provider);
    }

    public static void injectMSaveImageInteractor(final EmailHelper emailHelper, final SaveImageInteractor mSaveImageInteractor) {
        emailHelper.mSaveImageInteractor = mSaveImageInteractor;
    }

    public void injectMembers(final EmailHelper emailHelper) {
        injectMSaveImageInteractor(emailHelper, this.mSaveImageInteractorProvider.get());
    }
}
