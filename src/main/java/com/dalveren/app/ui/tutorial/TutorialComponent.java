/*
 * Component that the tutorial views and activities get from their context; each method fills the
 * injected fields of one type.
 */
package com.dalveren.app.ui.tutorial;

import com.dalveren.app.activity.ActivityComponent;

public interface TutorialComponent extends ActivityComponent {

    void injectTutorialActivity(TutorialActivity tutorialActivity);

    void injectLanguageInitActivity(LanguageInitActivity tutorialActivity);

    void injectLanguageSelectorView(LanguageSelectorView languageSelectorView);

    void injectTutorialView(TutorialView tutorialView);
}
