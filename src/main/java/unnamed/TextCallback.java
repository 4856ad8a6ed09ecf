package unnamed;

public interface TextCallback extends Presenter<TextCallbackView> {

  void onTextSelected(String text);

}
