package evrafen;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

public class Main2 {
	
	public static void main(String[] args) throws InterruptedException {
		// O primeiro argumento é o nivel: 1 = FACIL, 2 = COMPLICADO (padrão).
		int nivel = args.length > 0 ? Integer.parseInt(args[0]) : Controlador.COMPLICADO;
		Controlador controlador =  new Controlador("Voce", "Player2", "Player3", "Player4", nivel);
		// A janela já precisa estar visível quando getGUI inicia o jogo, que desenha nela.
		JDesktopPane desktop = new JDesktopPane();
		JFrame janela = new JFrame("Evrafen");
		janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		janela.setContentPane(desktop);
		janela.setSize(1040, 808);
		janela.setVisible(true);
		desktop.add(controlador.getGUI());
	}

}
