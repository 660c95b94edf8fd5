/*
 * Holds one survey reply as four strings, set once by the constructor. Only the percentage has a
 * getter, and print writes all four values to standard output.
 */
package com.dalsanex.pregnancycalculator;

public class SurveyResponse 
{						
	//Instant variables
	private String QuestionID;
	private String AnswerID;
	private String ResponseCount;
	private String Percentage;			
    
    public SurveyResponse(String QuesID,String AnsId,String ResCount,String Percent)
	{
		QuestionID = QuesID;
		AnswerID = AnsId;
		
		ResponseCount = ResCount;
		Percentage = Percent;		
    }
	
	 // Getters
    String getPercentage()
	{
        return Percentage;
    }
    
    public void print()
    {
    	System.out.println(QuestionID+" "+AnswerID+" " +ResponseCount +" " +Percentage);
    }
}
