package cn.gardario.audioPlatform.audioCoreService.codec.ffmpeg;

/**
 * This exception is thrown when a method is called that doesn't make sense
 * based on the input format of the multimedia stream.
 */
public class InputFormatException extends EncoderException 
{	    
	public static final long serialVersionUID = 1L;
	/**
	 * Has only a no-argument and a message constructor, both passed straight to EncoderException.
	 */
	public InputFormatException() 
    {
		super();
	}
    	
    public InputFormatException(String message) 
    {
    	super(message);
    }
}
