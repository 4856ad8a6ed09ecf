/*
 * Serializable bean with survey type, description and screenshot strings; each starts empty, so
 * the getters return "" until set.
 */
package unnamed;

import java.io.Serializable;

public class SurveyInfo implements Serializable {

	private String surveyType = "";
	private String surveyDesc = "";
	private String screenShots = "";

	public String getScreenShots() {
		return screenShots;
	}

	public String getSurveyDesc() {
		return surveyDesc;
	}

	public String getSurveyType() {
		return surveyType;
	}

	public void setScreenShots(String screenShots) {
		this.screenShots = screenShots;
	}

	public void setSurveyDesc(String surveyDesc) {
		this.surveyDesc = surveyDesc;
	}

	public void setSurveyType(String surveyType) {
		this.surveyType = surveyType;
	}

	/**
	 * Type and description are wrapped in single quotes but screenShots is not, e.g.
	 * SurveyInfo{surveyType='a', surveyDesc='b', screenShots=c}.
	 */
	public String toString() {
		return "SurveyInfo{" + "surveyType='" + this.surveyType + '\'' + ", surveyDesc='" + this.surveyDesc + '\''
				+ ", screenShots=" + this.screenShots + '}';
	}
}
