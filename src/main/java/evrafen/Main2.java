package evrafen;

public class Main2 {
	
	public static void main(String[] args) throws InterruptedException {
		// Only builds the Controlador; main does nothing after it.
		Controlador controlador =  new Controlador("Voce", "Player2", "Player3", "Player4", 2);
		
	}

}
